/*
 * Wires CountdownDialog's views through ButterKnife. The constructor looks up the close icon and
 * the two text views in the given source view, stores them in the dialog's fields and routes
 * clicks on the icon to onCancelClick(). unbind() reverses this once, clearing those fields and
 * the click listener.
 */
package com.zalvodor.zalvodor.ui.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.view.widget.IconView;

public class CountdownDialog_ViewBinding implements Unbinder {
  public CountdownDialog target;

  public View viewClose;

  @UiThread
  public CountdownDialog_ViewBinding(CountdownDialog target) {
    // Binding from the window's decor view needs the dialog content to be set already, since each
    // required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountdownDialog_ViewBinding(final CountdownDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dbqG, "field 'iv_close' and method 'onCancelClick'");
    target.closeIcon = Utils.castView(view, R.id.dbqG, "field 'iv_close'", IconView.class);
    viewClose = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the next frame, so a fast
    // double tap cancels only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.daes, "field 'tv_1'", TextView.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.daDK, "field 'tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountdownDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIcon = null;
    target.messageText = null;
    target.countdownText = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
