/*
 * Connects DisconnectDialog's views through ButterKnife. The constructor finds the two message
 * texts and the two action buttons in the source view, assigns them to the dialog's fields and
 * routes button clicks to onChannel1() and onChannel2(). The two clickable views are kept in
 * viewDisconnect and viewCancel, so unbind() can detach their listeners after clearing the
 * dialog's fields.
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

public class DisconnectDialog_ViewBinding implements Unbinder {
  public DisconnectDialog target;

  public View viewDisconnect;

  public View viewCancel;

  @UiThread
  public DisconnectDialog_ViewBinding(DisconnectDialog target) {
    // Uses the window's decor view as the source, so the dialog's content must be set first; a
    // missing id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisconnectDialog_ViewBinding(final DisconnectDialog target, View source) {
    this.target = target;

    View view;
    target.tv_discon_tv2 = Utils.findRequiredViewAsType(source, R.id.dAPP, "field 'tv_discon_tv2'", TextView.class);
    target.tv_discon_tv1 = Utils.findRequiredViewAsType(source, R.id.dAqJ, "field 'tv_discon_tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcrH, "field 'tv_action_disconn' and method 'onChannel1'");
    target.tv_action_disconn = Utils.castView(view, R.id.dcrH, "field 'tv_action_disconn'", TextView.class);
    viewDisconnect = view;
    // Debouncing means several clicks in the same frame reach onChannel1() once, so onConfirm is
    // not reported twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChannel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbTK, "field 'tv_action_cancel' and method 'onChannel2'");
    target.tv_action_cancel = Utils.castView(view, R.id.dbTK, "field 'tv_action_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChannel2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectDialog target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discon_tv2 = null;
    target.tv_discon_tv1 = null;
    target.tv_action_disconn = null;
    target.tv_action_cancel = null;

    viewDisconnect.setOnClickListener(null);
    viewDisconnect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
