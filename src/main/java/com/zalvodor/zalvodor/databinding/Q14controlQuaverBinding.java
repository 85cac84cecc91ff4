/*
 * Binds the q14control_quaver layout, a ConstraintLayout root holding a progress bar, a text label
 * and a RecyclerView, to typed fields. inflate builds the tree, and bind finds the three children
 * by ID and builds the binding. A missing child ends bind with an exception naming its ID.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

/**
 * ViewBinding class that holds references to views for the {@link com.zalvodor.zalvodor.R.layout#q14control_quaver q14control_quaver} layout.
 */
public final class Q14controlQuaverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order follows the lookup order in bind, not the field order.
   */
  public Q14controlQuaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView labelText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Q14controlQuaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Q14controlQuaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ConstraintLayout root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.q14control_quaver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Q14controlQuaverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding its ID. The return inside the block is the only
    // exit on success.
    missingId: {
      id = R.id.dAvB;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dbIP;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.dclE;
      // The view under this ID must be a RecyclerView, or the cast throws ClassCastException
      // before the null check.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new Q14controlQuaverBinding((ConstraintLayout) rootView, progressBar, labelText,
          recyclerView);
    }
    // For example, if only the label is missing, the progress bar lookup succeeds, id becomes
    // R.id.dbIP, the break fires, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
