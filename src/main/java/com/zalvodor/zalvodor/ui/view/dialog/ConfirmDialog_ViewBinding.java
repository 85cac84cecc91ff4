/*
 * Binds ConfirmDialog's two text fields by id and routes clicks on the close and submit views to
 * onClose and onSubmitClick. Those two views have no field on the dialog, so references to them
 * are kept here. unbind nulls the fields and removes both listeners.
 */
package com.zalvodor.zalvodor.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    public ConfirmDialog target;

    public View closeView;

    public View submitView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog msg) {
        // Looks views up in the dialog window's decor view, so the dialog's content must be set
        // first.
        this(msg, msg.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dcVo, "field 'tvDesc'", TextView.class);
        target.tv_sure_txt = Utils.findRequiredViewAsType(source, R.id.dbnW, "field 'tv_sure_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.daJV, "method 'onClose'");
        closeView = view;
        // Debounced, so taps in quick succession run onClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.dCAl, "method 'onSubmitClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tv_sure_txt = null;

        // The listeners are removed so the views can no longer reach the released dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
