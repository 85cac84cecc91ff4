/*
 * Binds the n15billows_cosmetics layout, a RelativeLayout root with four child views, to typed
 * fields. inflate builds the tree, and bind looks the children up by ID and passes them to the
 * constructor. The first missing child aborts bind with an exception that names its ID.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.common.widget.CustomWidget;

/**
 * ViewBinding class that holds references to views for the {@link com.zalvodor.zalvodor.R.layout#n15billows_cosmetics n15billows_cosmetics} layout.
 */
public final class N15billowsCosmeticsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomWidget widget;

  /**
   * Parameter order follows the lookup order in bind. titleText and subtitleText share a type, so
   * swapping them still compiles but puts each text in the wrong view.
   */
  public N15billowsCosmeticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull CustomWidget widget, @NonNull TextView subtitleText,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.widget = widget;
    this.subtitleText = subtitleText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N15billowsCosmeticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N15billowsCosmeticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. attachToRoot is false so bind gets the layout
    // root, and attaching is done by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.n15billows_cosmetics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N15billowsCosmeticsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id holding the failed ID, skipping the return so control
    // reaches the throw below.
    missingId: {
      id = R.id.dAUI;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dbWn;
      CustomWidget widget = (CustomWidget) rootView.findViewById(id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.dbbe;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dcwI;
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout. Any other type
      // throws ClassCastException even after all four lookups have succeeded.
      return new N15billowsCosmeticsBinding((RelativeLayout) rootView, titleText, widget,
          subtitleText, layout);
    }
    // For example, if the widget lookup returns null, id still holds R.id.dbWn and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
