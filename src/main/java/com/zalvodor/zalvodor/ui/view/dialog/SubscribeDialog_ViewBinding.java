/*
 * Binds SubscribeDialog's four view fields by id from a source view and routes clicks on the
 * cancel and subscribe views to onClose and onSub through debounced listeners. Those two views are
 * also kept here, so unbind can remove their listeners after nulling the dialog's fields. unbind
 * works once, and a second call throws.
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
import com.zalvodor.zalvodor.ui.widget.image.IconImageView;

public class SubscribeDialog_ViewBinding implements Unbinder {
    public SubscribeDialog target;

    public View cancelView;

    public View subView;

    @UiThread
    public SubscribeDialog_ViewBinding(SubscribeDialog target) {
        // Uses the dialog window's decor view as source, so the dialog's content must be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeDialog_ViewBinding(final SubscribeDialog target, View source) {
        this.target = target;

        View view;
        // One view serves as both the tv_cancel field and the click target; a missing id or a
        // wrong class throws with this text.
        view = Utils.findRequiredView(source, R.id.dBoW, "field 'tv_cancel' and method 'onClose'");
        target.tv_cancel = Utils.castView(view, R.id.dBoW, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        target.tv_ts = Utils.findRequiredViewAsType(source, R.id.damv, "field 'tv_ts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.daXU, "field 'tv_re_sub' and method 'onSub'");
        target.tv_re_sub = Utils.castView(view, R.id.daXU, "field 'tv_re_sub'", TextView.class);
        subView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSub();
            }
        });
        // The logo is bound as a field only, with no click handling.
        target.iv_pf_logo = Utils.findRequiredViewAsType(source, R.id.daQh, "field 'iv_pf_logo'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_ts = null;
        target.tv_re_sub = null;
        target.iv_pf_logo = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        subView.setOnClickListener(null);
        subView = null;
    }
}
