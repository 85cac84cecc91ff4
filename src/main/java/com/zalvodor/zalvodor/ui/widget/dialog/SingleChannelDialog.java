/*
 * A centered dialog showing one text line from StringCodec id 1560, sized to four fifths of the
 * screen width on each show. SingleChannelDialog_ViewBinding binds its only view, and the class
 * declares no click handlers.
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
import android.widget.TextView;

import butterknife.BindView;

import com.zalvodor.zalvodor.R;

import app.stats.AppUtils;
import app.stats.StringCodec;
import app.ui.dialog.BaseDialog;

public class SingleChannelDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public SingleChannelListener listener;
    public Activity activity;
    public boolean shown;

    @BindView(R.id.dBxg)
    public TextView tv_select_channel_1;

    /**
     * Unlike the other dialogs in this package, it takes no listener at construction.
     */
    public SingleChannelDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void setupViews() {
        // The label is read from StringCodec id 1560 each time setupViews runs.
        tv_select_channel_1.setText(StringCodec.getInstance().getString(1560));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The cast needs an Activity context. A finishing Activity makes show return without
        // displaying anything.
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
    }

    @Override
    public int getLayoutId() {
        return  R.layout.x4close_path;
    }

    // Consumes every key so keys cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface SingleChannelListener {
        void onConfirm();

        void onCancel();
    }
}
