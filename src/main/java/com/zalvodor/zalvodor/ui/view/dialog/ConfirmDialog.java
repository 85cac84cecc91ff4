/*
 * Confirm dialog that shows a message with submit and close actions and reports the choice to a
 * ConfirmListener before dismissing. setupViews fills in default texts, and a non-empty message
 * from the constructor replaces the description in onCreate. Every key event is swallowed and
 * outside touches are ignored, so the dialog closes through its two buttons or a direct dismiss
 * call.
 */
package com.zalvodor.zalvodor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.stats.AppUtils;
import app.stats.StringCodec;
import app.ui.dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dcVo)
    public TextView tvDesc;

    @BindView(R.id.dbnW)
    public TextView tv_sure_txt;

    public String message;

    public interface ConfirmListener {
        void onSubmit();

        void onCancel();
    }

    public ConfirmListener listener;

    public Activity activity;

    public ConfirmDialog(Context context, String message, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        tvDesc.setText(StringCodec.getInstance().getString(505));
        tv_sure_txt.setText(StringCodec.getInstance().getString(643));

    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.daJV)
    public void onClose() {
        // A null listener is skipped; the dialog dismisses either way.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
        // A null or empty message keeps whatever text tvDesc already holds.
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
    }

    @OnClick(R.id.dCAl)
    public void onSubmitClick() {
        if (listener != null) {
            listener.onSubmit();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Requires context to be an Activity; if that activity is finishing, nothing is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(context);
        // Four fifths of the screen width, with the division done first: 1081 becomes 216 * 4 =
        // 864 pixels.
        params.width = params.width / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.j19innately_real;
    }

    // Consumes every key event, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
