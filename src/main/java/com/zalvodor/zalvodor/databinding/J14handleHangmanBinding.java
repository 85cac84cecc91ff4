/*
 * Binds the j14handle_hangman layout, with a FrameLayout root, to twelve typed references covering
 * image buttons, text views, a SeekBar, a VideoView, a ConstraintLayout and one plain View.
 * inflate creates the tree and passes it to bind, which resolves the eleven child ids in a fixed
 * order. bind constructs the binding only when every child exists and otherwise throws naming the
 * first missing id.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

public final class J14handleHangmanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton dAEQ;

  @NonNull
  public final TextView dALi;

  @NonNull
  public final TextView dAvB;

  @NonNull
  public final ImageButton dBaC;

  @NonNull
  public final SeekBar dBbc;

  @NonNull
  public final ImageButton dBcO;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View dByn;

  @NonNull
  public final VideoView daFc;

  @NonNull
  public final ConstraintLayout daJN;

  @NonNull
  public final ImageButton dagR;

  @NonNull
  public final ImageButton dcta;

  public J14handleHangmanBinding(@NonNull FrameLayout rootView, @NonNull ImageButton dAEQ,
      @NonNull TextView dALi, @NonNull TextView dAvB, @NonNull ImageButton dBaC,
      @NonNull SeekBar dBbc, @NonNull ImageButton dBcO, @NonNull View dByn,
      @NonNull VideoView daFc, @NonNull ConstraintLayout daJN, @NonNull ImageButton dagR,
      @NonNull ImageButton dcta) {
    this.rootView = rootView;
    this.dAEQ = dAEQ;
    this.dALi = dALi;
    this.dAvB = dAvB;
    this.dBaC = dBaC;
    this.dBbc = dBbc;
    this.dBcO = dBcO;
    this.dByn = dByn;
    this.daFc = daFc;
    this.daJN = daJN;
    this.dagR = dagR;
    this.dcta = dcta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static J14handleHangmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static J14handleHangmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView when attachToParent
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.j14handle_hangman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static J14handleHangmanBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from dAEQ through dcta, and each sets id before searching. If only dagR is
    // missing, the first nine lookups succeed, the break happens with id equal to R.id.dagR, and
    // the message names dagR even though dcta was never checked.
    missingId: {
      id = R.id.dAEQ;
      ImageButton dAEQ = rootView.findViewById(id);
      if (dAEQ == null) {
        break missingId;
      }

      id = R.id.dALi;
      TextView dALi = rootView.findViewById(id);
      if (dALi == null) {
        break missingId;
      }

      id = R.id.dAvB;
      TextView dAvB = rootView.findViewById(id);
      if (dAvB == null) {
        break missingId;
      }

      id = R.id.dBaC;
      ImageButton dBaC = rootView.findViewById(id);
      if (dBaC == null) {
        break missingId;
      }

      id = R.id.dBbc;
      SeekBar dBbc = rootView.findViewById(id);
      if (dBbc == null) {
        break missingId;
      }

      id = R.id.dBcO;
      ImageButton dBcO = rootView.findViewById(id);
      if (dBcO == null) {
        break missingId;
      }

      id = R.id.dByn;
      // Looking dByn up as View means any class is accepted; only its absence fails.
      View dByn = rootView.findViewById(id);
      if (dByn == null) {
        break missingId;
      }

      id = R.id.daFc;
      VideoView daFc = rootView.findViewById(id);
      if (daFc == null) {
        break missingId;
      }

      id = R.id.daJN;
      ConstraintLayout daJN = rootView.findViewById(id);
      if (daJN == null) {
        break missingId;
      }

      id = R.id.dagR;
      ImageButton dagR = rootView.findViewById(id);
      if (dagR == null) {
        break missingId;
      }

      id = R.id.dcta;
      ImageButton dcta = rootView.findViewById(id);
      if (dcta == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven children are found. A root of
      // another class throws ClassCastException.
      return new J14handleHangmanBinding((FrameLayout) rootView, dAEQ, dALi, dAvB, dBaC, dBbc,
          dBcO, dByn, daFc, daJN, dagR, dcta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
