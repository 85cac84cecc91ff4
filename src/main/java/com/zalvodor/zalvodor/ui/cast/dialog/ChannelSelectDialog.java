/*
 * Shows a centered two-option dialog for choosing how to cast. Each option calls the optional
 * ChannelSelectListener, reports a download event tagged 1 or 2 for that option, then dismisses.
 * Each time show() runs, the constructor flag decides whether the first option row appears, and
 * updateChannel1Visibility() can override it from AppConfigHolder afterwards. Tapping outside
 * closes the dialog, but key events are swallowed, so the back key does nothing. show() also
 * reports a share event carrying the stored user id.
 */
package com.zalvodor.zalvodor.ui.cast.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.ui.dialog.BaseDialog;
import app.stats.EventReporter;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.AppUtils;
import app.stats.StringCodec;
import app.device.SettingsStore;

public class ChannelSelectDialog extends BaseDialog implements DialogInterface.OnKeyListener {


    @BindView(R.id.dCGF)
    public TextView tv_d_tips1;

    @BindView(R.id.dBxg)
    public TextView tv_select_channel_1;

    @BindView(R.id.dBwP)
    public TextView tv_select_channel_2;

    @BindView(R.id.dbnL)
    public LinearLayout ll_channel1;

    /**
     * Read only in show(), which reapplies it to the channel-1 row on every show.
     */
    public boolean showChannel1;


    public ChannelSelectListener listener;
    public Activity hostActivity;


    public ChannelSelectDialog(Context cantext, boolean showChannel1, ChannelSelectListener listener) {
        super(cantext, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.showChannel1 = showChannel1;

    }

    public interface ChannelSelectListener {

        void onChannel1Selected();


        void onChannel2Selected();
        ;

    }

    /**
     * The listener runs first, then the event report, then dismiss, so the listener runs while the
     * dialog is still showing.
     */
    @OnClick(R.id.dbnL)
    public void onChannel1() {

        if (listener != null) {
            listener.onChannel1Selected();
        }


        // External-source sessions include the four source fields. The third argument, 1, marks
        // this option; onChannel2 sends 2 with the same layout.
        if (AppConfigHolder.getInstance().isFromExternal()) {

            EventReporter.reportDownload(1, AppConfigHolder.getInstance().getCastChannel(), 1, 0, "", AppConfigHolder.getInstance().sourceId, AppConfigHolder.getInstance().sourceName, AppConfigHolder.getInstance().sourceType, AppConfigHolder.getInstance().sourceUrl, "", "", "");

        } else {

            EventReporter.reportDownload(1, AppConfigHolder.getInstance().getCastChannel(), 1, 0, "", "", "", "", "", "", "", "");

        }

        this.dismiss();
    }

    /**
     * Mirrors onChannel1 except for the listener method and the option value 2 in the reports.
     */
    @OnClick(R.id.dbmt)
    public void onChannel2() {

        if (listener != null) {
            listener.onChannel2Selected();
        }


        if (AppConfigHolder.getInstance().isFromExternal()) {

            EventReporter.reportDownload(1, AppConfigHolder.getInstance().getCastChannel(), 2, 0, "", AppConfigHolder.getInstance().sourceId, AppConfigHolder.getInstance().sourceName, AppConfigHolder.getInstance().sourceType, AppConfigHolder.getInstance().sourceUrl, "", "", "");

        } else {

            EventReporter.reportDownload(1, AppConfigHolder.getInstance().getCastChannel(), 2, 0, "", "", "", "", "", "", "", "");

        }

        this.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike CastDeviceDialog, an outside touch cancels this dialog even though onKey blocks
        // the back key. No listener callback runs in that case.
        this.setCanceledOnTouchOutside(true);
        setOnKeyListener(this);


    }

    @Override
    public void setupViews() {
        tv_d_tips1.setText(StringCodec.getInstance().getString(1471));

        tv_select_channel_1.setText(StringCodec.getInstance().getString(1472));

        tv_select_channel_2.setText(StringCodec.getInstance().getString(1485));


    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity activity) {
        hostActivity = activity;
    }

    /**
     * Uses AppConfigHolder.chromecastAvailable instead of the constructor flag. Because show()
     * reapplies the flag, call this after show() for the result to hold.
     */
    public void updateChannel1Visibility() {
        if (AppConfigHolder.getInstance().chromecastAvailable) {
            ll_channel1.setVisibility(View.VISIBLE);
        } else {

            ll_channel1.setVisibility(View.GONE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.n7request_number;
    }

    // Consumes every key event, so the back key does not close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        return true;
    }

    @Override
    public void show() {

        // Skips showing when the host activity is finishing.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();

        // Applied after super.show() on each show, so it overrides any earlier
        // updateChannel1Visibility() call.
        if (showChannel1) {
            ll_channel1.setVisibility(View.VISIBLE);
        } else {

            ll_channel1.setVisibility(View.GONE);

        }


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The width is 4/5 of the screen, divided before multiplying: 1080 px gives 216 * 4 = 864,
        // and 1083 px also gives 864.
        lp.width = (AppUtils.getScreenWidth(this.context) / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Unlike the channel reports, this one always sends the AppConfigHolder source fields
        // regardless of isFromExternal, and passes the user id from SettingsStore as its second
        // argument.
        EventReporter.reportShare(1, SettingsStore.getInstance().getUserId(), AppConfigHolder.getInstance().sourceId, AppConfigHolder.getInstance().sourceName, AppConfigHolder.getInstance().sourceType, AppConfigHolder.getInstance().sourceUrl);
    }
}
