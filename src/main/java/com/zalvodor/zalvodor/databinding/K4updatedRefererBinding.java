/*
 * Binds the k4updated_referer layout to typed fields. inflate builds the view tree under an
 * optional parent and hands its root to bind. bind looks up fifteen child views by ID in a fixed
 * order, casts each one to its expected widget type, and passes them with the root to the
 * constructor. The fields are final, so one binding reflects exactly one inflated tree. If any
 * lookup fails, bind throws an exception that names the missing ID instead of returning a
 * half-filled binding.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.common.widget.CustomWidget;

/**
 * ViewBinding class that holds references to views for the {@link com.zalvodor.zalvodor.R.layout#k4updated_referer k4updated_referer} layout.
 */
public final class K4updatedRefererBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to RelativeLayout, so the layout's top
   * element must be one, or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomWidget fifthWidget;

  @NonNull
  public final CustomWidget firstWidget;

  @NonNull
  public final CustomWidget fourthWidget;

  @NonNull
  public final CustomWidget secondWidget;

  @NonNull
  public final CustomWidget seventhWidget;

  @NonNull
  public final CustomWidget sixthWidget;

  @NonNull
  public final CustomWidget thirdWidget;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the order the fields are declared in. Seven of
   * them are CustomWidget, so swapping two at the call site still compiles but wires the wrong
   * views.
   */
  public K4updatedRefererBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull CustomWidget firstWidget,
      @NonNull CustomWidget secondWidget, @NonNull LinearLayout contentLayout,
      @NonNull CustomWidget thirdWidget, @NonNull CustomWidget fourthWidget,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout controlLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull CustomWidget fifthWidget,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull CustomWidget sixthWidget, @NonNull CustomWidget seventhWidget) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstWidget = firstWidget;
    this.secondWidget = secondWidget;
    this.contentLayout = contentLayout;
    this.thirdWidget = thirdWidget;
    this.fourthWidget = fourthWidget;
    this.seekBar = seekBar;
    this.controlLayout = controlLayout;
    this.bottomLayout = bottomLayout;
    this.fifthWidget = fifthWidget;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.sixthWidget = sixthWidget;
    this.seventhWidget = seventhWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K4updatedRefererBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes are not turned into
    // layout parameters until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K4updatedRefererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it.
    // attachToRoot stays false and attaching is done by hand below, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.k4updated_referer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K4updatedRefererBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the ID that failed. A
    // full success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.dABy;
      // findViewById searches the root and all its descendants. If a view of another class has
      // this ID, the cast throws ClassCastException before the null check is reached.
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dAGS;
      CustomWidget firstWidget = (CustomWidget) rootView.findViewById(id);
      if (firstWidget == null) {
        break missingId;
      }

      id = R.id.daBk;
      CustomWidget secondWidget = (CustomWidget) rootView.findViewById(id);
      if (secondWidget == null) {
        break missingId;
      }

      id = R.id.daLZ;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daOH;
      CustomWidget thirdWidget = (CustomWidget) rootView.findViewById(id);
      if (thirdWidget == null) {
        break missingId;
      }

      id = R.id.daVB;
      CustomWidget fourthWidget = (CustomWidget) rootView.findViewById(id);
      if (fourthWidget == null) {
        break missingId;
      }

      id = R.id.dapk;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.dayM;
      RelativeLayout controlLayout = (RelativeLayout) rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.dbSk;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dcBH;
      CustomWidget fifthWidget = (CustomWidget) rootView.findViewById(id);
      if (fifthWidget == null) {
        break missingId;
      }

      id = R.id.dcPG;
      TextView labelOne = (TextView) rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.dcVo;
      TextView labelTwo = (TextView) rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.dcin;
      TextView labelThree = (TextView) rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.dcnR;
      CustomWidget sixthWidget = (CustomWidget) rootView.findViewById(id);
      if (sixthWidget == null) {
        break missingId;
      }

      id = R.id.dcoY;
      CustomWidget seventhWidget = (CustomWidget) rootView.findViewById(id);
      if (seventhWidget == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every field of the binding is
      // non-null.
      return new K4updatedRefererBinding((RelativeLayout) rootView, titleText, firstWidget,
          secondWidget, contentLayout, thirdWidget, fourthWidget, seekBar, controlLayout,
          bottomLayout, fifthWidget, labelOne, labelTwo, labelThree, sixthWidget, seventhWidget);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing firstWidget leaves id at R.id.dAGS, and the message shows that entry's name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because later lookups are never run
    // once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
