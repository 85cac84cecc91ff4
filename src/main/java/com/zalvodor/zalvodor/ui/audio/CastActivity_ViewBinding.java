/*
 * Connects CastActivity's layout to its fields and its click handler, and undoes this in unbind.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * routes taps on the cast-state view and on the back view to clickView. unbind clears those fields
 * and listeners and may run only once.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.common.view.image.CastStateView;

public class CastActivity_ViewBinding implements Unbinder {
  private CastActivity target;

  private View castStateView;

  private View backView;

  @UiThread
  public CastActivity_ViewBinding(CastActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity_ViewBinding(final CastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.daRC, "field 'iv_cast_state' and method 'clickView'");
    target.iv_cast_state = Utils.castView(view, R.id.daRC, "field 'iv_cast_state'", CastStateView.class);
    castStateView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled. Both
    // bound views call clickView, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dckn, "field 'toolbar_title'", TextView.class);
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dAoB, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.rl_chromecast = Utils.findRequiredViewAsType(source, R.id.dBIR, "field 'rl_chromecast'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dcoY, "method 'clickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cast_state = null;
    target.toolbar_title = null;
    target.mMediaRouteButton = null;
    target.rl_chromecast = null;

    castStateView.setOnClickListener(null);
    castStateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
