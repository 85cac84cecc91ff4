/*
 * A centered dialog offering two choices under a tip line, with labels taken from StringCodec ids
 * 1596, 1595 and 1594 in setupViews. ChannelChoiceDialog_ViewBinding fills the view fields and
 * routes clicks to onChannel1 and onChannel2. Each handler notifies the ChannelChoiceListener
 * passed to the constructor, reports a download event through EventReporter, and then dismisses.
 * Each show call that actually displays the dialog also reports a share event.
 */
package com.zalvodor.zalvodor.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.device.SettingsStore;
import app.stats.AppUtils;
import app.stats.EventReporter;
import app.stats.StringCodec;
import app.stats.core.util.cast.AppConfigHolder;
import app.ui.dialog.BaseDialog;

public class ChannelChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * May be null; both click handlers then skip the callback but still report and dismiss.
     */
    public ChannelChoiceListener listener;
    public Activity activity;
    @BindView(R.id.dbnL)
    public LinearLayout ll_channel1;
    @BindView(R.id.dCGF)
    public TextView tv_d_tips1;
    @BindView(R.id.dBxg)
    public TextView tv_select_channel_1;
    @BindView(R.id.dBwP)
    public TextView tv_select_channel_2;

    public ChannelChoiceDialog(Context context, ChannelChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener=listener;
    }

    @Override
    public void setupViews() {
        tv_d_tips1.setText(StringCodec.getInstance().getString(1596));
        tv_select_channel_1.setText(StringCodec.getInstance().getString(1595));
        tv_select_channel_2.setText(StringCodec.getInstance().getString(1594));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the listener first, then the report, then dismiss, so the listener is called while the
     * dialog is still showing. The four referrer fields from AppConfigHolder go into the report
     * only when isFromExternal is true; otherwise those slots are sent as empty strings.
     */
    @OnClick(R.id.dbnL)
    public void onChannel1() {
        if (listener != null) {
            listener.onChannel1Selected();
        }
        if (AppConfigHolder.getInstance().isFromExternal()){
            EventReporter.reportDownload(4, AppConfigHolder.getInstance().getCastChannel(), 5, 0, "",
                    AppConfigHolder.getInstance().referrerSource,AppConfigHolder.getInstance().referrerMedium,AppConfigHolder.getInstance().referrerCampaign,AppConfigHolder.getInstance().referrerContent,"","","");
        }else{
            EventReporter.reportDownload(4, AppConfigHolder.getInstance().getCastChannel(), 5, 0, "",
                    "","","","","","","");
        }
        dismiss();
    }
    /**
     * Same sequence as onChannel1. The only differences are the onChannel2Selected callback and a
     * third report argument of 6 instead of 5. The click comes from the view with id dbmt, which
     * has no field in this class.
     */
    @OnClick(R.id.dbmt)
    public void onChannel2() {
        if (listener != null) {
            listener.onChannel2Selected();
        }
        if (AppConfigHolder.getInstance().isFromExternal()){
            EventReporter.reportDownload(4, AppConfigHolder.getInstance().getCastChannel(), 6, 0, "",
                    AppConfigHolder.getInstance().referrerSource,AppConfigHolder.getInstance().referrerMedium,AppConfigHolder.getInstance().referrerCampaign,AppConfigHolder.getInstance().referrerContent,"","","");
        }else{
            EventReporter.reportDownload(4, AppConfigHolder.getInstance().getCastChannel(), 6, 0, "",
                    "","","","","","","");
        }
        dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside may close the dialog, even though onKey blocks every key press.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The cast requires an Activity context, or it throws ClassCastException. When that
        // Activity is finishing, nothing is shown and no share event is sent.
        if (((Activity) context).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Four fifths of the screen width
        lp.width = AppUtils.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Unlike the download reports, this sends the referrer fields whether or not
        // isFromExternal is true.
        EventReporter.reportShare(4, SettingsStore.getInstance().getUserId(), AppConfigHolder.getInstance().referrerSource,AppConfigHolder.getInstance().referrerMedium,AppConfigHolder.getInstance().referrerCampaign,AppConfigHolder.getInstance().referrerContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b20items_enrage;
    }

    // Consumes every key so keys cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * The caller implements this. For each accepted click, one of the two methods runs before the
     * dialog closes.
     */
    public interface ChannelChoiceListener {
        void onChannel1Selected();

        void onChannel2Selected();
    }
}
