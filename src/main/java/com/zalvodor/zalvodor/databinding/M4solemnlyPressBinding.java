/*
 * Binds the m4solemnly_press layout, whose root is a HorizontalScrollView, to typed fields.
 * inflate builds the tree and passes its root to bind. bind fetches twelve child views by ID in a
 * fixed order, reuses the root itself as the scroll view, and hands them all to the constructor.
 * The first lookup that comes back null ends bind with an exception naming that ID.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.view.CustomFontTextView;

/**
 * ViewBinding class that holds references to views for the {@link com.zalvodor.zalvodor.R.layout#m4solemnly_press m4solemnly_press} layout.
 */
public final class M4solemnlyPressBinding implements ViewBinding {
  /**
   * Same object as scrollView, since bind passes the root for both.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without a cast and checks no
   * type.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View thirdView;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final CustomFontTextView firstPanel;

  @NonNull
  public final CustomFontTextView secondPanel;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final CustomFontTextView fourthPanel;

  /**
   * Argument order matches the call in bind. rootView and scrollView are expected to be the same
   * instance.
   */
  public M4solemnlyPressBinding(@NonNull HorizontalScrollView rootView, @NonNull View firstView,
      @NonNull RelativeLayout firstLayout, @NonNull View secondView, @NonNull TextView firstLabel,
      @NonNull View thirdView, @NonNull TextView secondLabel, @NonNull HorizontalScrollView scrollView,
      @NonNull RelativeLayout secondLayout, @NonNull TextView thirdLabel,
      @NonNull CustomFontTextView firstPanel, @NonNull CustomFontTextView secondPanel,
      @NonNull RelativeLayout thirdLayout, @NonNull CustomFontTextView fourthPanel) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstLayout = firstLayout;
    this.secondView = secondView;
    this.firstLabel = firstLabel;
    this.thirdView = thirdView;
    this.secondLabel = secondLabel;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.thirdLabel = thirdLabel;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdLayout = thirdLayout;
    this.fourthPanel = fourthPanel;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static M4solemnlyPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied as layout parameters until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M4solemnlyPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts to
    // HorizontalScrollView. Attaching to a parent is done by hand below.
    View root = inflater.inflate(R.layout.m4solemnly_press, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M4solemnlyPressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id set to the failing ID. Success returns from inside the
    // block, so the code after it runs only on failure.
    missingId: {
      id = R.id.dAAn;
      // No cast here: a view of any class under this ID is accepted, and only its absence fails.
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.dAFD;
      RelativeLayout firstLayout = (RelativeLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.dAMu;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.dAin;
      TextView firstLabel = (TextView) rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.dAkP;
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.dBYz;
      TextView secondLabel = (TextView) rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // The scroll view is the root view itself.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // By this point the root has already been cast to HorizontalScrollView. A root of another
      // class throws ClassCastException at that cast, after the first six lookups have succeeded,
      // and never reaches this one.
      id = R.id.dCaK;
      RelativeLayout secondLayout = (RelativeLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.daPm;
      TextView thirdLabel = (TextView) rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.dahU;
      // The cast is to CustomFontTextView, so a plain TextView with this ID throws
      // ClassCastException.
      CustomFontTextView firstPanel = (CustomFontTextView) rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.dbRs;
      CustomFontTextView secondPanel = (CustomFontTextView) rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.dbaW;
      RelativeLayout thirdLayout = (RelativeLayout) rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.dcup;
      CustomFontTextView fourthPanel = (CustomFontTextView) rootView.findViewById(id);
      if (fourthPanel == null) {
        break missingId;
      }

      // The root is cast once more here. It is the same object already held as scrollView.
      return new M4solemnlyPressBinding((HorizontalScrollView) rootView, firstView, firstLayout,
          secondView, firstLabel, thirdView, secondLabel, scrollView, secondLayout, thirdLabel,
          firstPanel, secondPanel, thirdLayout, fourthPanel);
    }
    // Turns the failing numeric ID into its resource name for the message. Only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
