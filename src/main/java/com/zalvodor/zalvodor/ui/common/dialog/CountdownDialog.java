/*
 * Shows a bottom-anchored, full-width dialog that displays a formatted message, counts down about
 * four seconds, and reports the outcome to a CountdownDialogListener. show() sizes the window,
 * fills the message and starts the CountDownTimer held in timer. Each tick writes the remaining
 * whole seconds into countdownText, and the end of the countdown calls listener.onFinish(). The
 * close icon instead calls listener.onCancel() and stops the timer, and onStop and
 * setOnDismissListener also cancel it, so a closed dialog does not report a late finish. Outside
 * touches and keys are refused, so the close icon is the only user exit.
 */
package com.zalvodor.zalvodor.ui.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.view.widget.IconView;

import app.ui.dialog.BaseDialog;
import app.stats.EventReporter;
import app.stats.StringCodec;
import app.stats.StringFormatter;
import app.device.SettingsStore;

public class CountdownDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Only one countdown is kept: startCountdown cancels the previous one before replacing it, and
     * setOnDismissListener sets this to null.
     */
    public CountDownTimer timer;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;

    @BindView(R.id.dbqG)
    public IconView closeIcon;

    @BindView(R.id.daes)
    public TextView messageText;

    @BindView(R.id.daDK)
    public TextView countdownText;

    /**
     * May be null, so every callback checks it first.
     */
    public CountdownDialogListener listener;

    @OnClick(R.id.dbqG)
    public void onCancelClick() {
        // The listener hears onCancel before the timer is stopped and the dialog dismissed.
        if(listener != null){
            listener.onCancel();
        }
        // Without this cancel, the pending timer could still reach onFinish and report a finish
        // after the user cancelled.
        if(timer != null){
            timer.cancel();
        }
        dismiss();
    }

    public CountdownDialog(Context context, CountdownDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.s5decreases_file;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    // Consumes every key so the dialog cannot be left with the back key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    // However the dialog closes, the countdown stops with it.
    @Override
    public void onStop() {
        super.onStop();
        if(timer != null){
            timer.cancel();
        }
    }

    // Setting a dismiss listener also stops and drops the running countdown.
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void show() {
        // context is cast to Activity, so a non-Activity context throws ClassCastException here; a
        // finishing Activity gets no dialog, no timer and no report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The window attributes are changed after super.show(); they make the window match the
        // parent width and sit at the bottom.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        showContent();
        EventReporter.reportShare(3,"","","","","");
    }

    private void showContent() {
        // The message is the decoded template formatted with the device id from SettingsStore, and
        // it is rebuilt on each show.
        String showCastMessage = StringFormatter.format(StringCodec.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getDeviceId());
        messageText.setText(showCastMessage);
        startCountdown();
    }

    private void startCountdown() {
        if(timer != null){
            timer.cancel();
        }
        // 4000 ms in total, with a tick every 1000 ms.
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                // onFinish only notifies the listener; it does not dismiss the dialog.
                if(listener != null){
                    listener.onFinish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 3999 ms shows 3 and 999 ms
                // shows 0.
                int second = (int)(millisUntilFinished/1000);
                // countdownText is null once the view binding is unbound, so a late tick is
                // skipped then.
                if(countdownText != null){
                    countdownText.setText(second +"");
                }
            }
        };
        if(timer != null){
            timer.start();
        }
    }

    public interface CountdownDialogListener {

        void onCancel();
        void onFinish();
    }
}
