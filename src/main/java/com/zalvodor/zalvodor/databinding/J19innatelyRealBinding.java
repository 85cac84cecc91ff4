/*
 * Binds the j19innately_real layout, with a RelativeLayout root, to typed references for three
 * TextViews, a CardView and a ToolbarIconView. inflate creates the tree and passes it to bind.
 * bind resolves the five child ids in order and returns a binding only if all exist; otherwise it
 * throws naming the first missing id.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.view.ToolbarIconView;

public final class J19innatelyRealBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dAzX;

  @NonNull
  public final CardView dCAl;

  @NonNull
  public final ToolbarIconView daJV;

  @NonNull
  public final TextView dbnW;

  @NonNull
  public final TextView dcVo;

  public J19innatelyRealBinding(@NonNull RelativeLayout rootView, @NonNull TextView dAzX,
      @NonNull CardView dCAl, @NonNull ToolbarIconView daJV, @NonNull TextView dbnW, @NonNull TextView dcVo) {
    this.rootView = rootView;
    this.dAzX = dAzX;
    this.dCAl = dCAl;
    this.daJV = daJV;
    this.dbnW = dbnW;
    this.dcVo = dcVo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static J19innatelyRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static J19innatelyRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true, the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.j19innately_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static J19innatelyRealBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id naming the view that was not found.
    // With dCAl and dcVo both absent, the message names dCAl, because it comes earlier in the
    // order.
    missingId: {
      id = R.id.dAzX;
      TextView dAzX = rootView.findViewById(id);
      if (dAzX == null) {
        break missingId;
      }

      id = R.id.dCAl;
      CardView dCAl = rootView.findViewById(id);
      if (dCAl == null) {
        break missingId;
      }

      id = R.id.daJV;
      // The lookup result is cast to ToolbarIconView on assignment. A view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      ToolbarIconView daJV = rootView.findViewById(id);
      if (daJV == null) {
        break missingId;
      }

      id = R.id.dbnW;
      TextView dbnW = rootView.findViewById(id);
      if (dbnW == null) {
        break missingId;
      }

      id = R.id.dcVo;
      TextView dcVo = rootView.findViewById(id);
      if (dcVo == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found, so a wrong root class
      // shows up as ClassCastException here.
      return new J19innatelyRealBinding((RelativeLayout) rootView, dAzX, dCAl, daJV, dbnW, dcVo);
    }
    // The id is converted to a name of the form package:id/dcVo for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
