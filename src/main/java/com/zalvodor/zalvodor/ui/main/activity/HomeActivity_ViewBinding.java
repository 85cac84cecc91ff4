/*
 * Connects HomeActivity's annotated fields and its onClick handler to views in the given layout,
 * and fails at once if a required view is missing. The three tab views get debouncing click
 * listeners that all forward to onClick, and they are kept so unbind can detach them. unbind
 * clears every bound field and listener, and a second call throws.
 */
package com.zalvodor.zalvodor.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.custom.BottomTabView;
import com.zalvodor.zalvodor.ui.widget.custom.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public HomeActivity target;

  public View page1Button;
  public View page0Button;
  public View page2Button;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dcpK, "field 'mViewPager'", CustomViewPager.class);
    target.action_home_1 = Utils.findRequiredViewAsType(source, R.id.dazg, "field 'action_home_1'", BottomTabView.class);
    target.tv_action_home_1 = Utils.findRequiredViewAsType(source, R.id.dCHq, "field 'tv_action_home_1'", TextView.class);
    target.action_home_3 = Utils.findRequiredViewAsType(source, R.id.daZU, "field 'action_home_3'", BottomTabView.class);
    target.tv_action_home_3 = Utils.findRequiredViewAsType(source, R.id.dCHD, "field 'tv_action_home_3'", TextView.class);
    target.action_home_4 = Utils.findRequiredViewAsType(source, R.id.daYz, "field 'action_home_4'", BottomTabView.class);
    target.tv_action_home_4 = Utils.findRequiredViewAsType(source, R.id.dcWZ, "field 'tv_action_home_4'", TextView.class);
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dAoB, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.rl_ad_view = Utils.findRequiredViewAsType(source, R.id.dcnW, "field 'rl_ad_view'", RelativeLayout.class);
    // Debouncing ignores a second tap that arrives before the first one has been handled, so a
    // quick double tap switches the page once.
    view = Utils.findRequiredView(source, R.id.dBLQ, "method 'onClick'");
    page1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBMM, "method 'onClick'");
    page0Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.damV, "method 'onClick'");
    page2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure while clearing the fields below still counts as unbound.
    this.target = null;

    target.mViewPager = null;
    target.action_home_1 = null;
    target.tv_action_home_1 = null;
    target.action_home_3 = null;
    target.tv_action_home_3 = null;
    target.action_home_4 = null;
    target.tv_action_home_4 = null;
    target.mMediaRouteButton = null;
    target.rl_ad_view = null;

    // Detaching the listeners drops their references to the activity.
    page1Button.setOnClickListener(null);
    page1Button = null;
    page0Button.setOnClickListener(null);
    page0Button = null;
    page2Button.setOnClickListener(null);
    page2Button = null;
  }
}
