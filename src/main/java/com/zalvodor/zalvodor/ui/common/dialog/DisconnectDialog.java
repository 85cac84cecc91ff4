/*
 * Asks the user to confirm disconnecting from the current device in a bottom-anchored, full-width
 * dialog. setupViews fills the title, message and two button labels from StringCodec. show() then
 * replaces the message with the connected device's friendly name when DeviceHolder has one. The
 * disconnect button calls listener.onConfirm() and the cancel button calls listener.onCancel(),
 * each followed by dismiss().
 */
package com.zalvodor.zalvodor.ui.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.ui.dialog.BaseDialog;
import app.stats.StringCodec;
import app.stats.core.util.cast.DeviceHolder;

public class DisconnectDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;

    @BindView(R.id.dcrH)
    public TextView tv_action_disconn;

    @BindView(R.id.dbTK)
    public TextView tv_action_cancel;

    @BindView(R.id.dAqJ)
    public TextView tv_discon_tv1;

    @BindView(R.id.dAPP)
    public TextView tv_discon_tv2;

    public boolean cancellable;

    public DisconnectDialogListener listener;

    @OnClick(R.id.dcrH)
    public void onChannel1() {
        // The listener runs before dismiss(), while the dialog is still showing.
        if(listener != null){
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.dbTK)
    public void onChannel2() {
        if(listener != null){
            listener.onCancel();
        }
        dismiss();
    }

    public DisconnectDialog(Context context, boolean cancellable, DisconnectDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.cancellable = cancellable;
    }

    @Override
    public void setupViews() {
        // The texts come from numeric StringCodec string ids.
        tv_discon_tv1.setText(StringCodec.getInstance().getString(1478));
        tv_discon_tv2.setText(StringCodec.getInstance().getString(1462));
        tv_action_disconn.setText(StringCodec.getInstance().getString(1504));
        tv_action_cancel.setText(StringCodec.getInstance().getString(589));
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0mine_grumpily;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside cancels the dialog without calling either listener method, so the
        // caller hears nothing in that case; keys are consumed by onKey.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    // Consumes every key so the dialog cannot be left with the back key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        // context is cast to Activity, so a non-Activity context throws ClassCastException; a
        // finishing Activity shows nothing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // With no connected device, tv_discon_tv2 keeps its earlier text; otherwise the friendly
        // name replaces it.
        if(DeviceHolder.getInstance().connectedDevice != null){
            tv_discon_tv2.setText(DeviceHolder.getInstance().connectedDevice.getFriendlyName());
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface DisconnectDialogListener {

        void onConfirm();

        void onCancel();
    }
}
