/*
 * Binds SingleChannelDialog's one text view, id dBxg, into tv_select_channel_1 and clears it on
 * unbind; no click listeners are attached.
 */
package com.zalvodor.zalvodor.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class SingleChannelDialog_ViewBinding implements Unbinder {
    public SingleChannelDialog target;


    @UiThread
    public SingleChannelDialog_ViewBinding(SingleChannelDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleChannelDialog_ViewBinding(SingleChannelDialog dialog, View source) {
        this.target = dialog;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not a TextView.
        dialog.tv_select_channel_1 = Utils.findRequiredViewAsType(source, R.id.dBxg, "field 'tv_select_channel_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleChannelDialog target = this.target;
        // The first unbind clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_channel_1 = null;
    }
}
