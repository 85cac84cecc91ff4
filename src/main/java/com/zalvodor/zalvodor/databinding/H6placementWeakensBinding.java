/*
 * Binds the h6placement_weakens layout, a FrameLayout root holding a ProgressBar and two
 * RecyclerViews, to typed fields. inflate creates the tree and passes it to bind. bind finds the
 * three children by id and fails on the first one that is missing.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

public final class H6placementWeakensBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar dAvB;

  @NonNull
  public final RecyclerView dBZl;

  @NonNull
  public final RecyclerView dBiM;

  public H6placementWeakensBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar dAvB,
      @NonNull RecyclerView dBZl, @NonNull RecyclerView dBiM) {
    this.rootView = rootView;
    this.dAvB = dAvB;
    this.dBZl = dBZl;
    this.dBiM = dBiM;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H6placementWeakensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H6placementWeakensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true, and the root is added with
    // addView afterwards. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.h6placement_weakens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H6placementWeakensBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order dAvB, dBZl, dBiM, and the break leaves id set to the id
    // whose lookup returned null.
    missingId: {
      id = R.id.dAvB;
      ProgressBar dAvB = rootView.findViewById(id);
      if (dAvB == null) {
        break missingId;
      }

      id = R.id.dBZl;
      RecyclerView dBZl = rootView.findViewById(id);
      if (dBZl == null) {
        break missingId;
      }

      id = R.id.dBiM;
      RecyclerView dBiM = rootView.findViewById(id);
      if (dBiM == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found. A root of another
      // class throws ClassCastException rather than the missing-view error.
      return new H6placementWeakensBinding((FrameLayout) rootView, dAvB, dBZl, dBiM);
    }
    // getResourceName turns the numeric id into a name of the form package:id/dBiM, so the
    // exception message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
