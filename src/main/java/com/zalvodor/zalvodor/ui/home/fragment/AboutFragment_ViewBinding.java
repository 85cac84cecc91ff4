/*
 * Wires AboutFragment to its inflated views for ButterKnife. The constructor finds each required
 * view in source, stores it in the fragment's fields, and attaches debouncing click listeners that
 * forward to onOpenBackGroundPlay or onClickAction. The view2131… fields keep the clicked views so
 * that unbind can detach those listeners. unbind then clears the fragment fields and drops the
 * views. It may run only once per binding; a second call throws.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  public View view2131362133;

  public View view2131362265;

  public View view2131362134;

  public View view2131362270;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout mismatch fails here instead of at first use.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.dBbx, "field 'tv_version'", TextView.class);
    target.tv_privacypolicy = Utils.findRequiredViewAsType(source, R.id.dBXk, "field 'tv_privacypolicy'", TextView.class);
    target.tv_introduce_policy = Utils.findRequiredViewAsType(source, R.id.dbFq, "field 'tv_introduce_policy'", TextView.class);
    // dAxG is both a field and a click target, so it is looked up once as a plain View and then
    // cast, letting the same instance get the listener.
    view = Utils.findRequiredView(source, R.id.dAxG, "field 'imgLogo' and method 'onOpenBackGroundPlay'");
    target.imgLogo = Utils.castView(view, R.id.dAxG, "field 'imgLogo'", ImageView.class);
    view2131362133 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so rapid double taps fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBackGroundPlay(p0);
      }
    });
    // dbKI gets no field. It is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.dbKI, "method 'onOpenBackGroundPlay'");
    view2131362265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBackGroundPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbOj, "method 'onClickAction'");
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAxP, "method 'onClickAction'");
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared; the null check makes a repeated unbind fail loudly.
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_privacypolicy = null;
    target.tv_introduce_policy = null;
    target.imgLogo = null;

    // Removing the listeners releases the anonymous classes, which hold the fragment through the
    // captured target.
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362265.setOnClickListener(null);
    view2131362265 = null;
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
  }
}
