/*
 * Connects ChannelChoiceDialog to its inflated layout. It looks up each view by id, stores it in
 * the dialog's public fields, and attaches debounced click listeners that call onChannel1 and
 * onChannel2. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once per binding.
 */
package com.zalvodor.zalvodor.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class ChannelChoiceDialog_ViewBinding implements Unbinder {
    public ChannelChoiceDialog target;

    /**
     * Kept so unbind can detach the click listeners. Because dbmt has no dialog field,
     * channel2View is the only reference held to that view.
     */
    public View channel1View;
    public View channel2View;

    @UiThread
    public ChannelChoiceDialog_ViewBinding(ChannelChoiceDialog target) {
        // Searches the dialog window's decor view, so the layout must already be in place; any
        // missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelChoiceDialog_ViewBinding(final ChannelChoiceDialog dialog, View source) {
        this.target = dialog;

        View view;
        // One view serves as both ll_channel1 and the click source for onChannel1, and castView
        // throws if it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.dbnL, "field 'll_channel1' and method 'onChannel1'");
        dialog.ll_channel1 = Utils.castView(view, R.id.dbnL, "field 'll_channel1'", LinearLayout.class);
        channel1View = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap calls onChannel1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onChannel1();
            }
        });
        dialog.tv_d_tips1 = Utils.findRequiredViewAsType(source, R.id.dCGF, "field 'tv_d_tips1'", TextView.class);
        dialog.tv_select_channel_1 = Utils.findRequiredViewAsType(source, R.id.dBxg, "field 'tv_select_channel_1'", TextView.class);
        dialog.tv_select_channel_2 = Utils.findRequiredViewAsType(source, R.id.dBwP, "field 'tv_select_channel_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbmt, "method 'onChannel2'");
        channel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onChannel2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelChoiceDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_channel1 = null;
        target.tv_d_tips1 = null;
        target.tv_select_channel_1 = null;
        target.tv_select_channel_2 = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous click classes.
        channel1View.setOnClickListener(null);
        channel1View = null;
        channel2View.setOnClickListener(null);
        channel2View = null;
    }
}
