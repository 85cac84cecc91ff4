/*
 * Binds FeedbackFragment to its layout for ButterKnife. The constructor assigns six view fields
 * and attaches debouncing listeners to two views: dctN calls onClickEmailTips and dCAl calls
 * onViewClicked. Both clicked views are kept so that unbind can remove their listeners. unbind
 * clears the fields and throws if it is called twice.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment target;

  public View view2131362346;

  public View view2131362183;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes findRequiredViewAsType throw while
    // binding, before the fragment can touch a null field.
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.dADl, "field 'mEtDesc'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.dCFI, "field 'mEtEmail'", EditText.class);
    target.tv_email_title = Utils.findRequiredViewAsType(source, R.id.dARd, "field 'tv_email_title'", TextView.class);
    target.tv_desc_title = Utils.findRequiredViewAsType(source, R.id.dBDE, "field 'tv_desc_title'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.dcTC, "field 'tv_submit'", TextView.class);
    // tv_email_tips is both a field and a click target, so a single lookup supplies the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.dctN, "field 'tv_email_tips' and method 'onClickEmailTips'");
    target.tv_email_tips = Utils.castView(view, R.id.dctN, "field 'tv_email_tips'", TextView.class);
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onClickEmailTips takes no arguments.
        target.onClickEmailTips();
      }
    });
    // dCAl is bound only as a click target and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.dCAl, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a repeated call fails
    // here.
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDesc = null;
    target.mEtEmail = null;
    target.tv_email_title = null;
    target.tv_desc_title = null;
    target.tv_submit = null;
    target.tv_email_tips = null;

    // Detaching the listeners stops the views from calling into the fragment through the captured
    // target.
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
  }
}
