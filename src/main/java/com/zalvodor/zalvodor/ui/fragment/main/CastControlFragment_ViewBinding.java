/*
 * Butter Knife binding for CastControlFragment: the constructor fills tv_native_tips and
 * iv_dlan_logo from the inflated view and sends taps on dARN to onClick through a debouncing
 * listener. unbind must come after the constructor and only once; it clears the fragment's fields
 * and removes the listener.
 */
package com.zalvodor.zalvodor.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class CastControlFragment_ViewBinding implements Unbinder {
    public CastControlFragment target;

    public View clickView;

    @UiThread
    public CastControlFragment_ViewBinding(final CastControlFragment target, View source) {
        this.target = target;

        target.tv_native_tips = Utils.findRequiredViewAsType(source, R.id.dbDk, "field 'tv_native_tips'", TextView.class);
        target.iv_dlan_logo = Utils.findRequiredViewAsType(source, R.id.dbWn, "field 'iv_dlan_logo'", ImageView.class);
        // The clicked view is kept in a field because unbind needs it to remove the listener after
        // the fragment's fields are cleared.
        clickView = Utils.findRequiredView(source, R.id.dARN, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CastControlFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_native_tips = null;
        target.iv_dlan_logo = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
