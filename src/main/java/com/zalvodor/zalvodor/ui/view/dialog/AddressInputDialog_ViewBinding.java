/*
 * Wires an AddressInputDialog to its views. The constructor looks up each annotated field by id in
 * a source view and routes clicks on the cancel and save views to onCancelClick and onSave. The
 * two clicked views are kept here, so unbind can remove their listeners after it nulls the
 * dialog's fields.
 */
package com.zalvodor.zalvodor.ui.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;

public class AddressInputDialog_ViewBinding implements Unbinder {
    public AddressInputDialog target;

    public View cancelView;

    public View saveView;

    @UiThread
    public AddressInputDialog_ViewBinding(AddressInputDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressInputDialog_ViewBinding(final AddressInputDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or, in the typed forms, if
        // the view is another class; the quoted text names the field in that error.
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'iv_title'", ImageView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.dccW, "field 'tv_title1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dBoW, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = Utils.castView(view, R.id.dBoW, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        // Debounced, so two clicks in the same frame call onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dcMm, "field 'tv_save' and method 'onSave'");
        target.tv_save = Utils.castView(view, R.id.dcMm, "field 'tv_save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        target.tv_error_tips = Utils.findRequiredViewAsType(source, R.id.dABm, "field 'tv_error_tips'", TextView.class);
        target.ed_address = Utils.findRequiredViewAsType(source, R.id.dBnb, "field 'ed_address'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dAvB, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressInputDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_title = null;
        target.tv_title1 = null;
        target.tv_cancel = null;
        target.tv_save = null;
        target.tv_error_tips = null;
        target.ed_address = null;
        target.progressBar = null;

        // Removing the listeners stops the views from calling back into a dialog whose fields are
        // now null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
