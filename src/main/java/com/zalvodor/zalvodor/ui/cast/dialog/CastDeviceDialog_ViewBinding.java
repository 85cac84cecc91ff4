/*
 * Binds CastDeviceDialog's annotated fields to views looked up under a root view, by default the
 * dialog window's decor view. Clicks on the Chromecast text go to onSelChrome and clicks on the
 * cancel text go to onCancelClick. Each lookup throws if the view is missing or of the wrong type.
 * unbind() reverses this: it nulls every field, detaches both click listeners and throws if called
 * a second time.
 */
package com.zalvodor.zalvodor.ui.cast.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.wifi.WifiStateView;

@SuppressWarnings("ALL")
public class CastDeviceDialog_ViewBinding implements Unbinder {
    public CastDeviceDialog target;

    /**
     * Kept only so unbind() can detach the click listener; the next field serves the same purpose
     * for the cancel text.
     */
    public View view2131362175;

    public View view2131362120;

    @UiThread
    public CastDeviceDialog_ViewBinding(CastDeviceDialog target) {
        // Needs the dialog's window to exist, since it reads the decor view from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CastDeviceDialog_ViewBinding(final CastDeviceDialog target, View source) {
        this.target = target;

        View view;
        target.iv_wifi_state = Utils.findRequiredViewAsType(source, R.id.danX, "field 'iv_wifi_state'", WifiStateView.class);
        target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.dbcI, "field 'tv_wifi_name'", TextView.class);
        target.tv_available_device = Utils.findRequiredViewAsType(source, R.id.dBOD, "field 'tv_available_device'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.dApm, "field 'rv'", RecyclerView.class);
        target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.dBQX, "field 'tv_tip1'", TextView.class);
        target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.dBQd, "field 'tv_tip2'", TextView.class);
        // One lookup serves both the field and the click handler; the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.dBqZ, "field 'tv_cast_to_chromecast' and method 'onSelChrome'");
        target.tv_cast_to_chromecast = Utils.castView(view, R.id.dBqZ, "field 'tv_cast_to_chromecast'", TextView.class);
        view2131362175 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not fire onSelChrome twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelChrome();

            }
        });
        target.view_cast_to_chromecast_line = Utils.findRequiredView(source, R.id.dbRN, "field 'view_cast_to_chromecast_line'");
        view =
                Utils.findRequiredView(source, R.id.dAjd, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = Utils.castView(view, R.id.dAjd, "field 'tv_cancel'", TextView.class);
        view2131362120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();

            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CastDeviceDialog target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching fields that
        // are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_wifi_state = null;
        target.tv_wifi_name = null;
        target.tv_available_device = null;
        target.rv = null;
        target.tv_tip1 = null;
        target.tv_tip2 = null;
        target.tv_cast_to_chromecast = null;
        target.view_cast_to_chromecast_line = null;
        target.tv_cancel = null;

        // Removing the listeners stops the views from referencing the dialog through the anonymous
        // click classes.
        view2131362175.setOnClickListener(null);
        view2131362175 = null;
        view2131362120.setOnClickListener(null);
        view2131362120 = null;
    }
}
