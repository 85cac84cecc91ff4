/*
 * Connects the activity's fields to views in its layout and sends back-control clicks to onClick,
 * in the ButterKnife Unbinder form. The constructor looks up each required view and fails if one
 * is missing or has the wrong type. unbind later clears every field and the listener.
 */
package com.zalvodor.zalvodor.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.view.widget.IconView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CastPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null means the bindings are already cleared.
   */
  public CastPlayerActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  public View backButton;

  @UiThread
  public CastPlayerActivity_ViewBinding(CastPlayerActivity target) {
    // The activity form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastPlayerActivity_ViewBinding(final CastPlayerActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dcVo, "field 'tv_title'", TextView.class);
    target.tv_cast_m_title = Utils.findRequiredViewAsType(source, R.id.dABy, "field 'tv_cast_m_title'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.dcPG, "field 'tv_total_time'", TextView.class);
    target.tv_pos_time = Utils.findRequiredViewAsType(source, R.id.dcin, "field 'tv_pos_time'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dapk, "field 'seek_bar'", SeekBar.class);
    target.iv_sound_jia = Utils.findRequiredViewAsType(source, R.id.daOH, "field 'iv_sound_jia'", IconView.class);
    target.iv_sound_jian = Utils.findRequiredViewAsType(source, R.id.dcBH, "field 'iv_sound_jian'", IconView.class);
    target.iv_backward = Utils.findRequiredViewAsType(source, R.id.daBk, "field 'iv_backward'", IconView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.daVB, "field 'iv_play'", IconView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.dcnR, "field 'iv_forward'", IconView.class);
    target.iv_cast_close = Utils.findRequiredViewAsType(source, R.id.dAGS, "field 'iv_cast_close'", IconView.class);
    target.ll_cast_bar = Utils.findRequiredViewAsType(source, R.id.daLZ, "field 'll_cast_bar'", LinearLayout.class);
    backButton = Utils.findRequiredView(source, R.id.dcoY, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastPlayerActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cast_m_title = null;
    target.tv_total_time = null;
    target.tv_pos_time = null;
    target.seek_bar = null;
    target.iv_sound_jia = null;
    target.iv_sound_jian = null;
    target.iv_backward = null;
    target.iv_play = null;
    target.iv_forward = null;
    target.iv_cast_close = null;
    target.ll_cast_bar = null;

    // Removing the listener stops the view from referring to this binding and its activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
