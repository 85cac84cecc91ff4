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

import d.c.c_2;
import d.c.f_2;

public class CastPlayerActivity_ViewBinding implements Unbinder {
  public CastPlayerActivity target;

  public View backButton;

  @UiThread
  public CastPlayerActivity_ViewBinding(CastPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastPlayerActivity_ViewBinding(final CastPlayerActivity target, View source) {
    this.target = target;

    target.tv_title = f_2.f(source, R.id.dcVo, "field 'tv_title'", TextView.class);
    target.tv_cast_m_title = f_2.f(source, R.id.dABy, "field 'tv_cast_m_title'", TextView.class);
    target.tv_total_time = f_2.f(source, R.id.dcPG, "field 'tv_total_time'", TextView.class);
    target.tv_pos_time = f_2.f(source, R.id.dcin, "field 'tv_pos_time'", TextView.class);
    target.seek_bar = f_2.f(source, R.id.dapk, "field 'seek_bar'", SeekBar.class);
    target.iv_sound_jia = f_2.f(source, R.id.daOH, "field 'iv_sound_jia'", IconView.class);
    target.iv_sound_jian = f_2.f(source, R.id.dcBH, "field 'iv_sound_jian'", IconView.class);
    target.iv_backward = f_2.f(source, R.id.daBk, "field 'iv_backward'", IconView.class);
    target.iv_play = f_2.f(source, R.id.daVB, "field 'iv_play'", IconView.class);
    target.iv_forward = f_2.f(source, R.id.dcnR, "field 'iv_forward'", IconView.class);
    target.iv_cast_close = f_2.f(source, R.id.dAGS, "field 'iv_cast_close'", IconView.class);
    target.ll_cast_bar = f_2.f(source, R.id.daLZ, "field 'll_cast_bar'", LinearLayout.class);
    backButton = f_2.e(source, R.id.dcoY, "method 'onClick'");
    backButton.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastPlayerActivity target = this.target;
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

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
