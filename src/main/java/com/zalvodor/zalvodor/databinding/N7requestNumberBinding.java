/*
 * Binds the n7request_number layout, rooted at a LinearLayout, to typed fields for two
 * CustomWidget views, three labels and two nested LinearLayouts. inflate builds the tree and hands
 * its root to bind. bind looks up those seven children by ID in a fixed order and passes them to
 * the constructor. The first child not found stops bind with an exception naming its ID.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.common.widget.CustomWidget;

/**
 * ViewBinding class that holds references to views for the {@link com.zalvodor.zalvodor.R.layout#n7request_number n7request_number} layout.
 */
public final class N7requestNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomWidget firstWidget;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final CustomWidget secondWidget;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Arguments are positional, and several share a type: two widgets, three labels and two layouts.
   * The order used in bind must match this list exactly, or views end up under the wrong field
   * with no compile error.
   */
  public N7requestNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWidget firstWidget, @NonNull CustomWidget secondWidget,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.firstWidget = firstWidget;
    this.secondWidget = secondWidget;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static N7requestNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. With no parent, the root's layout attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N7requestNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.n7request_number, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N7requestNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.dAXy;
      // A view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      CustomWidget firstWidget = (CustomWidget) rootView.findViewById(id);
      if (firstWidget == null) {
        break missingId;
      }

      id = R.id.dAYY;
      CustomWidget secondWidget = (CustomWidget) rootView.findViewById(id);
      if (secondWidget == null) {
        break missingId;
      }

      id = R.id.dBwP;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.dBxg;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.dCGF;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.dbmt;
      LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.dbnL;
      LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // Reached only when all seven children were found, so the non-null contract on the fields
      // holds.
      return new N7requestNumberBinding((LinearLayout) rootView, firstWidget, secondWidget,
          firstLabel, secondLabel, thirdLabel, firstLayout, secondLayout);
    }
    // Only the first missing ID in lookup order is reported, as its resource name. For example, if
    // secondWidget alone is absent, the message shows the name of R.id.dAYY.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
