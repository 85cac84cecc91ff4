/*
 * Binds CastFragment to its layout for ButterKnife. The constructor assigns fourteen view fields
 * on the fragment and attaches a debouncing listener to seven views. Every listener forwards to
 * the same clickView method, which gets the tapped view and so can tell the views apart by id.
 * Each clicked view is also kept in a view2131… field so that unbind can detach its listener.
 * unbind clears all fourteen fragment fields and the seven views, and throws if it is called a
 * second time.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.view.StateImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CastFragment_ViewBinding implements Unbinder {
  public CastFragment target;

  public View view2131362279;

  public View view2131362163;

  public View view2131361805;

  public View view2131362194;

  public View view2131362302;

  public View view2131362304;

  public View view2131361810;

  @UiThread
  public CastFragment_ViewBinding(final CastFragment target, View source) {
    this.target = target;

    View view;
    // tv_tip1 is both a field and a click target, so it is found once as a View, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.dBQX, "field 'tv_tip1' and method 'clickView'");
    target.tv_tip1 = Utils.castView(view, R.id.dBQX, "", TextView.class);
    view2131362279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so clicks reach the fragment
        // even though this.target is a separate field.
        target.clickView(p0);
      }
    });
    // StateImageView is the app's own widget type. A view of any other class under this id makes
    // the lookup throw.
    target.iv_wifi_state = Utils.findRequiredViewAsType(source, R.id.danX, "field 'iv_wifi_state'", StateImageView.class);
    target.iv_cast_state = Utils.findRequiredViewAsType(source, R.id.daCe, "field 'iv_cast_state'", StateImageView.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.dbcI, "field 'tv_wifi_name'", TextView.class);
    // mMediaRouteButton is an androidx.mediarouter button, which shows the standard cast-route
    // picker when tapped.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dAoB, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.rl_chromecast = Utils.findRequiredViewAsType(source, R.id.dBIR, "field 'rl_chromecast'", RelativeLayout.class);
    // view_chromecast_cover and mFakeStatusBar are held as plain View fields, so no type cast is
    // needed.
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.daKS, "field 'view_chromecast_cover'");
    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.dczO, "field 'tv_home_title'", TextView.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.daAn, "field 'mFakeStatusBar'");
    target.tv_cast_video = Utils.findRequiredViewAsType(source, R.id.dCDC, "field 'tv_cast_video'", TextView.class);
    target.tv_cast_audio = Utils.findRequiredViewAsType(source, R.id.dcEW, "field 'tv_cast_audio'", TextView.class);
    target.tv_cast_image = Utils.findRequiredViewAsType(source, R.id.dAQY, "field 'tv_cast_image'", TextView.class);
    target.tv_iptv = Utils.findRequiredViewAsType(source, R.id.dBfX, "", TextView.class);
    target.tv_cast_web = Utils.findRequiredViewAsType(source, R.id.dAey, "field 'tv_cast_web'", TextView.class);
    // dcog, dAjt, dAAH, dbxj, dBxk and dADw are bound only as click targets. The fragment has no
    // fields for them, and the stored references exist for unbind.
    view = Utils.findRequiredView(source, R.id.dcog, "method 'clickView'");
    view2131362163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAjt, "method 'clickView'");
    view2131361805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAAH, "method 'clickView'");
    view2131362194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbxj, "method 'clickView'");
    view2131362302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBxk, "method 'clickView'");
    view2131362304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dADw, "method 'clickView'");
    view2131361810 = view;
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
    // Reading target into a local and then nulling the field makes a second unbind throw
    // IllegalStateException, not silently run twice.
    CastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the detached view hierarchy be collected while the
    // fragment instance lives on.
    target.tv_tip1 = null;
    target.iv_wifi_state = null;
    target.iv_cast_state = null;
    target.tv_wifi_name = null;
    target.mMediaRouteButton = null;
    target.rl_chromecast = null;
    target.view_chromecast_cover = null;
    target.tv_home_title = null;
    target.mFakeStatusBar = null;
    target.tv_cast_video = null;
    target.tv_cast_audio = null;
    target.tv_cast_image = null;
    target.tv_iptv = null;
    target.tv_cast_web = null;

    // Each listener is removed before its reference is dropped. A view that outlives the binding
    // then no longer calls back into the fragment.
    view2131362279.setOnClickListener(null);
    view2131362279 = null;
    view2131362163.setOnClickListener(null);
    view2131362163 = null;
    view2131361805.setOnClickListener(null);
    view2131361805 = null;
    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131361810.setOnClickListener(null);
    view2131361810 = null;
  }
}
