/*
 * A centered confirm dialog with a title, a message, and start and cancel buttons, all labelled
 * from StringCodec ids in setupViews. StartPlayerDialog_ViewBinding routes the button clicks to
 * onStartPlayer and onCancelClick. Each handler notifies the StartPlayerListener given to the
 * constructor, if it is non-null, and then dismisses. onCreate registers the dialog as its own key
 * listener.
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
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.stats.AppUtils;
import app.stats.StringCodec;
import app.ui.dialog.BaseDialog;

public class StartPlayerDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * May be null; both handlers then skip the callback but still dismiss.
     */
    public StartPlayerListener listener;
    public Activity activity;
    public boolean shown;

    @BindView(R.id.dBxg)
    public TextView tv_select_channel_1;
    @BindView(R.id.dBoW)
    public TextView tv_cancel;
    @BindView(R.id.dbEE)
    public TextView tv_start;
    @BindView(R.id.dcVo)
    public TextView tv_title;



    public StartPlayerDialog(Context context,StartPlayerListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        tv_select_channel_1.setText(StringCodec.getInstance().getString(1561));
        tv_cancel.setText(StringCodec.getInstance().getString(1462));
        tv_start.setText(StringCodec.getInstance().getString(1562));
        tv_title.setText(StringCodec.getInstance().getString(1559));

    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener runs before dismiss, so onCancelled is called while the dialog is still
     * showing.
     */
    @OnClick(R.id.dBoW)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancelled();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes onKey below receive key events for this dialog.
        setOnKeyListener(this);
    }

    /**
     * Mirrors onCancelClick but calls onStart instead.
     */
    @OnClick(R.id.dbEE)
    public void onStartPlayer() {
        if (listener != null) {
            listener.onStart();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The cast needs an Activity context. If that Activity is finishing, show returns without
        // displaying.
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
        return  R.layout.z15playback_expounded;
    }

    // Consumes every key so keys cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface StartPlayerListener {
        void onStart();

        void onCancelled();
    }
}
