/*
 * Connects StartPlayerDialog to its inflated layout. It stores the four text views in the dialog's
 * fields and attaches debounced click listeners from the cancel and start views to onCancelClick
 * and onStartPlayer. unbind nulls the fields, detaches both listeners, and throws if it is called
 * a second time.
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

public class StartPlayerDialog_ViewBinding implements Unbinder {
    public StartPlayerDialog target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View cancelView;
    public View startView;

    @UiThread
    public StartPlayerDialog_ViewBinding(StartPlayerDialog target) {
        // Searches the dialog window's decor view, so every required id must already exist there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartPlayerDialog_ViewBinding(final StartPlayerDialog dialog, View source) {
        this.target = dialog;

        View view;
        dialog.tv_select_channel_1 = Utils.findRequiredViewAsType(source, R.id.dBxg, "field 'tv_select_channel_1'", TextView.class);
        // This view is both tv_cancel and the onCancelClick click source. findRequiredView throws if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.dBoW, "field 'tv_cancel' and method 'onCancelClick'");
        dialog.tv_cancel = Utils.castView(view, R.id.dBoW, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onCancelClick();
            }
        });
        // As with the cancel view, one lookup serves both the tv_start field and the onStartPlayer
        // click.
        view = Utils.findRequiredView(source, R.id.dbEE, "field 'tv_start' and method 'onStartPlayer'");
        dialog.tv_start = Utils.castView(view, R.id.dbEE, "field 'tv_start'", TextView.class);
        startView = view;
        // Debounced, so a quick double tap on start calls onStartPlayer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onStartPlayer();
            }
        });
        // Bound last; if the title id is missing, the throw comes after the earlier fields and
        // listeners are already set.
        dialog.tv_title = Utils.findRequiredViewAsType(source, R.id.dcVo, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartPlayerDialog target = this.target;
        // target is cleared before the views, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_channel_1 = null;
        target.tv_cancel = null;
        target.tv_start = null;
        target.tv_title = null;

        // Detaching the listeners stops the views from keeping the dialog reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
