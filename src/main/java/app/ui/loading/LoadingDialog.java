/*
 * Shows an undecorated progress dialog with an optional message in the TextView found by id dbkx.
 * Both constructors apply the same style, drop the title, set the layout, and set back-press and
 * outside-touch cancel to the same value; the one-argument form makes it cancelable. show displays
 * the dialog only for an Activity context that is not finishing and otherwise ignores the call.
 */
package app.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zalvodor.zalvodor.R;

/**
 * 带有提示信息的loading Dialog
 */

public class LoadingDialog extends Dialog {
    public TextView messageView;
    public Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        // requestFeature has to come before setContentView; Android rejects it once content has
        // been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.w14share_conclude);
        messageView = findViewById(R.id.dbkx);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setContentView(R.layout.w14share_conclude);
        messageView = findViewById(R.id.dbkx);
    }

    /**
     * Sets text without touching visibility, so a view hidden by an earlier empty message stays
     * hidden.
     */
    public void setMessageRes(@StringRes int msgId) {
        if (messageView != null) {
            messageView.setText(msgId);
        }
    }

    /**
     * A non-empty message is set and made visible; a null or empty one hides the view so no stale
     * text remains.
     */
    public void setMessage(CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (messageView != null) {
                messageView.setText(msg);
                messageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        messageView.setVisibility(View.GONE);
    }

    /**
     * Same behavior as setMessage, for a String.
     */
    public void setMessageText(String msgText) {
        if (!TextUtils.isEmpty(msgText)) {
            if (messageView != null) {
                messageView.setText(msgText);
                messageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Showing a dialog window needs an Activity that is not finishing; other contexts and
        // finishing activities make this call do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}
