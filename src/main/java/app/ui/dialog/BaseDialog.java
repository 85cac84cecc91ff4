/*
 * Base class for dialogs that, in onCreate, set the layout from getLayoutId, bind views with
 * ButterKnife, then call setupViews, in that order. It also keeps one LoadingDialog at a time:
 * showLoading and showLoadingText close the current one before creating another. Both of these and
 * dismissLoading do nothing when the context is an Activity that is finishing or destroyed.
 * Loading dialogs take their cancel behavior from isCancelable.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.zalvodor.zalvodor.R;

import app.stats.ResourceUtils;
import app.ui.loading.LoadingDialog;

/**
 * 所有的Dialog的基类
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The constructor's context; whether it is an Activity decides if loading dialogs are shown or
     * skipped.
     */
    public Context context;

    public LoadingDialog loadingDialog;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // The title feature must be requested before content is set, which onCreate does later;
        // the third constructor does not request it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding so ButterKnife can find the views, and setupViews
        // runs last so the bound fields are filled.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        setupViews();
    }

    /**
     * Layout的ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化布局
     */
    public abstract void setupViews();

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Always true here; a subclass can override it to make its loading dialogs non-cancelable,
     * both by back press and by outside touch.
     */
    public boolean isCancelable() {
        return true;
    }


    /**
     * 显示loading
     */
    public LoadingDialog showLoading(@StringRes int msgId) {
        // When context is null, nothing happens and the current loadingDialog field is returned as
        // is, which may be null or an older dialog.
        if (this.context != null) {
            if (this.context instanceof Activity && !this.isActivityAlive((Activity) this.context)) {
                return null;
            }
            dismissLoading();
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(isCancelable());
            loadingDialog.setCanceledOnTouchOutside(isCancelable());
            // A msgId of 0 means no resource was given, so the default R.string.text_loading text
            // is used.
            if (msgId == 0) {
                loadingDialog.setMessageText(ResourceUtils.getString(R.string.text_loading));
            } else {
                loadingDialog.setMessageRes(msgId);
            }
            // For a non-Activity context the dialog is created and stored but not shown, and it is
            // still returned.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }

    /**
     * 活的activity是否存在
     */
    private boolean isActivityAlive(Activity activity) {
        // Activity.isDestroyed exists from API 17 (JELLY_BEAN_MR1), so older releases check
        // isFinishing only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * 关闭Loading
     */
    public void dismissLoading() {
        if (this.context != null) {
            if (this.context instanceof Activity && !this.isActivityAlive((Activity) this.context)) {
                return;
            }
            // Dismisses only a showing dialog; the field keeps its reference either way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示loading
     */
    public LoadingDialog showLoadingText(CharSequence msg) {
        if (this.context != null) {
            if (this.context instanceof Activity && !this.isActivityAlive((Activity) this.context)) {
                return null;
            }
            dismissLoading();
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(isCancelable());
            loadingDialog.setCanceledOnTouchOutside(isCancelable());
            // setMessage hides the message view when msg is null or empty.
            loadingDialog.setMessage(msg);
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }
}
