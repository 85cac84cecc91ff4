/*
 * Binds SplashActivity's logo and progress bar by id and clears them again. The one-argument
 * constructor searches the window's decor view, the other searches any given view, and unbind
 * nulls both fields.
 */
package com.zalvodor.zalvodor.piunr.isdi.tual;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the field in
    // the message.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.dBEW, "field 'iv_logo'", ImageView.class);
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.dalF, "field 'pb_splash'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.pb_splash = null;
  }
}
