/*
 * Binds PrivacyDialog's description, two button labels and checkbox through ButterKnife, and
 * routes clicks on three more views to onClose(), onSubmitClick() and onAgreeClick(). Those three
 * views are bound only for clicks and are not stored in the dialog, so they are held here in
 * viewClose, viewSubmit and viewSubmit2 for unbind() to detach.
 */
package com.zalvodor.zalvodor.ui.common.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View viewClose;

  public View viewSubmit;

  public View viewSubmit2;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // The decor view is the lookup source, so the dialog's content must be set before this
    // constructor runs; any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dcVo, "field 'tvDesc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.dCAx, "field 'tv_button_text'", TextView.class);
    target.tv_button_text_r = Utils.findRequiredViewAsType(source, R.id.daSl, "field 'tv_button_text_r'", TextView.class);
    target.cb_next = Utils.findRequiredViewAsType(source, R.id.dbiq, "field 'cb_next'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.daJV, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dCAl, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.daRS, "method 'onAgreeClick'");
    viewSubmit2 = view;
    // Debouncing keeps a fast double tap from running onAgreeClick's analytics init and preference
    // writes twice within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_button_text = null;
    target.tv_button_text_r = null;
    target.cb_next = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSubmit2.setOnClickListener(null);
    viewSubmit2 = null;
  }
}
