/*
 * Binds the j4progress_unnerved layout, whose root is a LinearLayout, to typed fields, including a
 * MediaRouteButton and three ToolbarIconViews. bind takes the root itself as dAMb and then
 * resolves ten child ids in order, throwing with the first missing one. Besides its own inflate
 * overloads, this binding is also built by H6contentLeftBinding.bind on its included dCdN view.
 * That makes these children required there as well.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.view.ToolbarIconView;

public final class J4progressUnnervedBinding implements ViewBinding {
  /**
   * Holds the same object as dAMb, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dAMb;

  @NonNull
  public final MediaRouteButton dAoB;

  @NonNull
  public final RelativeLayout dBIR;

  @NonNull
  public final TextView dBPT;

  @NonNull
  public final TextView dBpv;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View daKS;

  @NonNull
  public final ToolbarIconView daPY;

  @NonNull
  public final ToolbarIconView daRC;

  @NonNull
  public final TextView dckn;

  @NonNull
  public final ToolbarIconView dcoY;

  @NonNull
  public final LinearLayout dcqL;

  public J4progressUnnervedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dAMb,
      @NonNull MediaRouteButton dAoB, @NonNull RelativeLayout dBIR, @NonNull TextView dBPT,
      @NonNull TextView dBpv, @NonNull View daKS, @NonNull ToolbarIconView daPY, @NonNull ToolbarIconView daRC,
      @NonNull TextView dckn, @NonNull ToolbarIconView dcoY, @NonNull LinearLayout dcqL) {
    this.rootView = rootView;
    this.dAMb = dAMb;
    this.dAoB = dAoB;
    this.dBIR = dBIR;
    this.dBPT = dBPT;
    this.dBpv = dBpv;
    this.daKS = daKS;
    this.daPY = daPY;
    this.daRC = daRC;
    this.dckn = dckn;
    this.dcoY = dcoY;
    this.dcqL = dcqL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static J4progressUnnervedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static J4progressUnnervedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is left to addView. attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.j4progress_unnerved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static J4progressUnnervedBinding bind(@NonNull View rootView) {
    int id;
    // The cast on the next statement runs before any id is assigned. A root that is not a
    // LinearLayout therefore throws ClassCastException before any child is checked. After that,
    // the ten lookups from dAoB to dcqL each set id first, so a break reports the earliest missing
    // one. For example, if daKS and dcqL are both absent, the message names daKS.
    missingId: {
      // The root view itself is the dAMb layout.
      LinearLayout dAMb = (LinearLayout) rootView;

      id = R.id.dAoB;
      MediaRouteButton dAoB = rootView.findViewById(id);
      if (dAoB == null) {
        break missingId;
      }

      id = R.id.dBIR;
      RelativeLayout dBIR = rootView.findViewById(id);
      if (dBIR == null) {
        break missingId;
      }

      id = R.id.dBPT;
      TextView dBPT = rootView.findViewById(id);
      if (dBPT == null) {
        break missingId;
      }

      id = R.id.dBpv;
      TextView dBpv = rootView.findViewById(id);
      if (dBpv == null) {
        break missingId;
      }

      id = R.id.daKS;
      View daKS = rootView.findViewById(id);
      if (daKS == null) {
        break missingId;
      }

      id = R.id.daPY;
      // daPY, daRC and dcoY are all cast to ToolbarIconView. Each must be that class in the layout or
      // binding throws.
      ToolbarIconView daPY = rootView.findViewById(id);
      if (daPY == null) {
        break missingId;
      }

      id = R.id.daRC;
      ToolbarIconView daRC = rootView.findViewById(id);
      if (daRC == null) {
        break missingId;
      }

      id = R.id.dckn;
      TextView dckn = rootView.findViewById(id);
      if (dckn == null) {
        break missingId;
      }

      id = R.id.dcoY;
      ToolbarIconView dcoY = rootView.findViewById(id);
      if (dcoY == null) {
        break missingId;
      }

      id = R.id.dcqL;
      LinearLayout dcqL = rootView.findViewById(id);
      if (dcqL == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dAMb, so both fields refer to one
      // view.
      return new J4progressUnnervedBinding((LinearLayout) rootView, dAMb, dAoB, dBIR, dBPT, dBpv,
          daKS, daPY, daRC, dckn, dcoY, dcqL);
    }
    // The id is turned into a name of the form package:id/dcqL, so a nested bind from
    // H6contentLeftBinding reports the inner child's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
