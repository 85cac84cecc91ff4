/*
 * A centered update prompt built from an UpgradeBean. The body text always comes from the bean;
 * the title and both button labels come from the bean unless empty, in which case StringCodec
 * fallbacks are used. UpdateDialog_ViewBinding routes clicks on the update and cancel views to
 * onViewClicked. The cancel button is hidden, touching outside does not cancel, and onKey consumes
 * keys, so the class offers the user no way to close it. The update button calls
 * DeviceInfo.viewOwnPackage and leaves the dialog open.
 */
package com.zalvodor.zalvodor.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.data.model.user.UpdateResponse;

import app.stats.AppUtils;
import app.stats.DeviceInfo;
import app.stats.StringCodec;
import app.ui.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Must be non-null when setupViews runs, because its getters are called without a check.
     */
    public UpdateResponse.DataBean.UpgradeBean bean;
    @BindView(R.id.dbps)
    public TextView tv_txt;
    @BindView(R.id.dcVo)
    public TextView tv_title;
    @BindView(R.id.daXH)
    public TextView tv_update;
    @BindView(R.id.dBoW)
    public TextView tv_cancel;

    public UpdateDialog(Context context,UpdateResponse.DataBean.UpgradeBean updateBean) {
        super(context, R.style.NoBackGroundDialog);
        bean=updateBean;
    }

    @Override
    public void setupViews() {
        tv_txt.setText(bean.getText());
        tv_txt.setTextColor(context.getResources().getColor(R.color.aAI));
        // TextUtils.isEmpty treats null and zero-length text alike, so either one falls back to
        // StringCodec id 883. The same rule applies to the update label (679) and the cancel label
        // (589).
        if (TextUtils.isEmpty(bean.getTitle())){
            tv_title.setText(StringCodec.getInstance().getString(883));
        }else{
            tv_title.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getUpdate())){
            tv_update.setText(StringCodec.getInstance().getString(679));
        }else{
            tv_update.setText(bean.getUpdate());
        }
        if (TextUtils.isEmpty(bean.getCancel())){
            tv_cancel.setText(StringCodec.getInstance().getString(589));
        }else{
            tv_cancel.setText(bean.getCancel());
        }
        // INVISIBLE hides the cancel label and stops its clicks, but keeps its space in the
        // layout.
        tv_cancel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey consuming keys, neither an outside touch nor the back key closes
        // this dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    @OnClick({R.id.daXH, R.id.dBoW})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The update view calls viewOwnPackage and stays
        // open, while the cancel view dismisses.
        switch (view.getId()) {
            case R.id.daXH:
                DeviceInfo.viewOwnPackage(context);
                break;
            case R.id.dBoW:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The cast requires an Activity context. A finishing Activity makes show return early.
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
        return R.layout.t17dotage_bawled;
    }
    // Consumes every key so keys cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
