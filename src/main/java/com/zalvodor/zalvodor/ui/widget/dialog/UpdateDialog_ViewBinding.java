/*
 * Connects UpdateDialog to its inflated layout. It stores the four text views in the dialog's
 * fields and sends clicks from the update and cancel views to the single onViewClicked handler.
 * unbind nulls the fields, detaches both listeners, and throws if it is called twice.
 */
package com.zalvodor.zalvodor.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    public UpdateDialog target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View updateView;
    public View cancelView;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog dialog, View source) {
        this.target = dialog;

        View view;
        dialog.tv_txt = Utils.findRequiredViewAsType(source, R.id.dbps, "field 'tv_txt'", TextView.class);
        dialog.tv_title = Utils.findRequiredViewAsType(source, R.id.dcVo, "field 'tv_title'", TextView.class);
        // One lookup provides both the tv_update field and the click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.daXH, "field 'tv_update' and method 'onViewClicked'");
        dialog.tv_update = Utils.castView(view, R.id.daXH, "field 'tv_update'", TextView.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on so onViewClicked can switch on its id.
                dialog.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBoW, "field 'tv_cancel' and method 'onViewClicked'");
        dialog.tv_cancel = Utils.castView(view, R.id.dBoW, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        // Shares the same handler as the update view; the id check in onViewClicked tells the two
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_txt = null;
        target.tv_title = null;
        target.tv_update = null;
        target.tv_cancel = null;

        updateView.setOnClickListener(null);
        updateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
