/*
 * Binds the i9declined_truncation layout, with a RelativeLayout root, to typed references to two
 * TextViews, a CardView, an ImageView and an ImageButton. inflate creates the tree and passes it
 * to bind. bind resolves each id in turn and only constructs the binding once all five are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

public final class I9declinedTruncationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dayQ;

  @NonNull
  public final TextView dbIP;

  @NonNull
  public final CardView dbgN;

  @NonNull
  public final ImageView dbtG;

  @NonNull
  public final ImageButton dcta;

  public I9declinedTruncationBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayQ,
      @NonNull TextView dbIP, @NonNull CardView dbgN, @NonNull ImageView dbtG,
      @NonNull ImageButton dcta) {
    this.rootView = rootView;
    this.dayQ = dayQ;
    this.dbIP = dbIP;
    this.dbgN = dbgN;
    this.dbtG = dbtG;
    this.dcta = dcta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I9declinedTruncationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I9declinedTruncationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // parameters while the caller decides whether to attach. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.i9declined_truncation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I9declinedTruncationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit. Every failed lookup jumps past the return to the
    // error code with id still holding that lookup's id. For example, if only dbtG is missing,
    // dayQ, dbIP and dbgN succeed and the message names dbtG.
    missingId: {
      id = R.id.dayQ;
      TextView dayQ = rootView.findViewById(id);
      if (dayQ == null) {
        break missingId;
      }

      id = R.id.dbIP;
      TextView dbIP = rootView.findViewById(id);
      if (dbIP == null) {
        break missingId;
      }

      id = R.id.dbgN;
      CardView dbgN = rootView.findViewById(id);
      if (dbgN == null) {
        break missingId;
      }

      id = R.id.dbtG;
      ImageView dbtG = rootView.findViewById(id);
      if (dbtG == null) {
        break missingId;
      }

      id = R.id.dcta;
      ImageButton dcta = rootView.findViewById(id);
      if (dcta == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a different root class throws ClassCastException.
      return new I9declinedTruncationBinding((RelativeLayout) rootView, dayQ, dbIP, dbgN, dbtG,
          dcta);
    }
    // The id becomes a name of the form package:id/dcta for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
