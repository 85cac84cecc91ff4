/*
 * Binds the i13queue_timestamp layout, a RelativeLayout root with two TextViews and one ImageView,
 * to typed fields. Both inflate overloads end in bind, which looks up each child by id and throws
 * if any is missing.
 */
package com.zalvodor.zalvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvodor.zalvodor.R;

public final class I13queueTimestampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dANf;

  @NonNull
  public final TextView dBIG;

  @NonNull
  public final ImageView dbBQ;

  public I13queueTimestampBinding(@NonNull RelativeLayout rootView, @NonNull TextView dANf,
      @NonNull TextView dBIG, @NonNull ImageView dbBQ) {
    this.rootView = rootView;
    this.dANf = dANf;
    this.dBIG = dBIG;
    this.dbBQ = dbBQ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I13queueTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root receives no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I13queueTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i13queue_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I13queueTimestampBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. The first null result breaks out with id
    // still set to that lookup, so when several views are missing only the earliest in the order
    // dANf, dBIG, dbBQ is reported.
    missingId: {
      id = R.id.dANf;
      TextView dANf = rootView.findViewById(id);
      if (dANf == null) {
        break missingId;
      }

      id = R.id.dBIG;
      TextView dBIG = rootView.findViewById(id);
      if (dBIG == null) {
        break missingId;
      }

      id = R.id.dbBQ;
      ImageView dbBQ = rootView.findViewById(id);
      if (dbBQ == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong class is reported only when all
      // three children exist.
      return new I13queueTimestampBinding((RelativeLayout) rootView, dANf, dBIG, dbBQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
