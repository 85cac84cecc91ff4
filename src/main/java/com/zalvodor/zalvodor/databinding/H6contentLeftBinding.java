/*
 * Wraps the h6content_left layout, whose root is a ConstraintLayout, in typed view references.
 * inflate builds the view tree and passes it to bind; bind can also be called on an existing tree.
 * bind looks up each required child by id in a fixed order and builds the binding only when all
 * are found. The dCdN child is not stored as a view but wrapped in a J4progressUnnervedBinding, so
 * that layout's children must be present as well.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

public final class H6contentLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Spinner dBFN;

  @NonNull
  public final LinearLayout dBGv;

  /**
   * Nested binding for the included subtree; its getRoot returns the same view that bind found
   * under R.id.dCdN.
   */
  @NonNull
  public final J4progressUnnervedBinding dCdN;

  @NonNull
  public final RecyclerView dbrI;

  @NonNull
  public final ConstraintLayout dcUV;

  @NonNull
  public final FrameLayout dcus;

  public H6contentLeftBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner dBFN,
      @NonNull LinearLayout dBGv, @NonNull J4progressUnnervedBinding dCdN,
      @NonNull RecyclerView dbrI, @NonNull ConstraintLayout dcUV, @NonNull FrameLayout dcus) {
    this.rootView = rootView;
    this.dBFN = dBFN;
    this.dBGv = dBGv;
    this.dCdN = dCdN;
    this.dbrI = dbrI;
    this.dcUV = dcUV;
    this.dcus = dcus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H6contentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H6contentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and addView
    // does the attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.h6content_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H6contentLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a null result that breaks out leaves id
    // naming the first missing view in this order. For example, if dBGv and dcus are both absent,
    // the error names dBGv.
    missingId: {
      id = R.id.dBFN;
      Spinner dBFN = rootView.findViewById(id);
      if (dBFN == null) {
        break missingId;
      }

      id = R.id.dBGv;
      LinearLayout dBGv = rootView.findViewById(id);
      if (dBGv == null) {
        break missingId;
      }

      id = R.id.dCdN;
      View dCdN = rootView.findViewById(id);
      if (dCdN == null) {
        break missingId;
      }
      // The inner bind checks the included view's own children and casts it to LinearLayout. A
      // missing child there throws from J4progressUnnervedBinding.bind with that child's id, not
      // from this block.
      J4progressUnnervedBinding binding_dCdN = J4progressUnnervedBinding.bind(dCdN);

      id = R.id.dbrI;
      RecyclerView dbrI = rootView.findViewById(id);
      if (dbrI == null) {
        break missingId;
      }

      id = R.id.dcUV;
      ConstraintLayout dcUV = rootView.findViewById(id);
      if (dcUV == null) {
        break missingId;
      }

      id = R.id.dcus;
      FrameLayout dcus = rootView.findViewById(id);
      if (dcus == null) {
        break missingId;
      }

      return new H6contentLeftBinding((ConstraintLayout) rootView, dBFN, dBGv, binding_dCdN, dbrI,
          dcUV, dcus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
