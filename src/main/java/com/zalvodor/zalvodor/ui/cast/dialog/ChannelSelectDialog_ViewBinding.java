/*
 * Binds ChannelSelectDialog's four annotated fields to views under a root view, by default the
 * dialog's decor view. It wires the two option views to onChannel1 and onChannel2 through
 * debouncing click listeners. A missing or mistyped view makes the lookup throw. unbind() nulls
 * the fields, detaches both listeners and throws on a second call.
 */
package com.zalvodor.zalvodor.ui.cast.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class ChannelSelectDialog_ViewBinding implements Unbinder {
    public ChannelSelectDialog target;

    public View view2131362293;

    public View view2131362292;

    @UiThread
    public ChannelSelectDialog_ViewBinding(ChannelSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelSelectDialog_ViewBinding(final ChannelSelectDialog target, View source) {
        this.target = target;

        View view;
        // The channel-1 row is both a field and a click target, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.dbnL, "field 'll_channel1' and method 'onChannel1'");
        target.ll_channel1 = Utils.castView(view, R.id.dbnL, "field 'll_channel1'", LinearLayout.class);
        view2131362293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChannel1();

            }
        });
        target.tv_d_tips1 =
                Utils.findRequiredViewAsType(source, R.id.dCGF, "field 'tv_d_tips1'", TextView.class);
        target.tv_select_channel_1 = Utils.findRequiredViewAsType(source, R.id.dBxg, "field 'tv_select_channel_1'", TextView.class);
        target.tv_select_channel_2 = Utils.findRequiredViewAsType(source, R.id.dBwP, "field 'tv_select_channel_2'", TextView.class);

        // The second option view has no field, only a click handler, so it is looked up without a
        // type cast and kept only for unbind.
        view = Utils.findRequiredView(source, R.id.dbmt, "method 'onChannel2'");
        view2131362292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChannel2();

            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelSelectDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_channel1 = null;
        target.tv_d_tips1 = null;
        target.tv_select_channel_1 = null;
        target.tv_select_channel_2 = null;

        // Detaching the listeners drops the views' references to the dialog.
        view2131362293.setOnClickListener(null);
        view2131362293 = null;
        view2131362292.setOnClickListener(null);
        view2131362292 = null;
    }
}
