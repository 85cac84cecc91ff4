/*
 * Shows the privacy notice as a centred dialog that can only be closed by its buttons. setupViews
 * builds the description from decoded strings, with two clickable spans that open WebViewActivity
 * on the user agreement and privacy policy URLs. Agreeing starts the UMConfigure analytics setup
 * and stores PRIVACY_ACCEPTED and NOTICE_KEY as true. Closing or submitting only dismisses, and
 * the checkbox writes its state to NOTICE_KEY on every change. Preferences and the analytics init
 * use the activity field, which the constructor does not set, so setActivity must be called before
 * the user acts.
 */
package com.zalvodor.zalvodor.ui.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.main.activity.WebViewActivity;
import com.zalvodor.zalvodor.base.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ui.dialog.BaseDialog;
import app.stats.PreferenceHelper;
import app.stats.PrefKeys;
import app.stats.AppUtils;
import app.stats.StringCodec;
import app.device.Constants;

public class PrivacyDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Preference key written by the checkbox and by onAgreeClick.
     */
    public static final String NOTICE_KEY = "SHOW_NOTICE";

    @BindView(R.id.dcVo)
    public TextView tvDesc;

    @BindView(R.id.dCAx)
    public TextView tv_button_text;

    @BindView(R.id.daSl)
    public TextView tv_button_text_r;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;

    @BindView(R.id.dbiq)
    public CheckBox cb_next;

    @OnClick(R.id.daJV)
    public void onClose() {
        dismiss();
    }

    /**
     * Like onClose, this writes no preference, so PRIVACY_ACCEPTED stays as it was.
     */
    @OnClick(R.id.dCAl)
    public void onSubmitClick() {
        dismiss();
    }

    @OnClick(R.id.daRS)
    public void onAgreeClick() {
        // Analytics setup happens only here, after the user agrees, with page collection switched
        // to manual mode.
        UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        PreferenceHelper.putBoolean(activity, PrefKeys.PRIVACY_ACCEPTED, true);
        PreferenceHelper.putBoolean(activity, NOTICE_KEY, true);
        dismiss();
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void setupViews() {
        tv_button_text.setText(StringCodec.decode(new byte[]{}, new byte[]{}));
        tv_button_text_r.setText(StringCodec.decode(new byte[]{}, new byte[]{}));
        String welcomeStr0 = StringCodec.decode(new byte[]{}, new byte[]{});
        String welcomeStrU0 = StringCodec.decode(new byte[]{}, new byte[]{});
        String welcomeStrU1 = StringCodec.decode(new byte[]{}, new byte[]{});
        String welcomeStrP0 = StringCodec.decode(new byte[]{}, new byte[]{});
        String welcomeStrP1 = StringCodec.decode(new byte[]{}, new byte[]{});
        // The description is built in this order: intro text, agreement link, the middle text
        // padded with spaces, policy link, then closing text.
        tvDesc.setText(welcomeStr0);
        SpannableString agreementLink = new SpannableString(welcomeStrU0);
        // The span covers the whole link string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // later out of it.
        agreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, Constants.USER_AGREEMENT_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the default link look, and the colour is then replaced with
                // R.color.aaN.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aaN));
            }
        }, 0, agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(agreementLink);
        tvDesc.append(" " + welcomeStrU1 + " ");
        SpannableString policyLink = new SpannableString(welcomeStrP0);
        policyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, Constants.PRIVACY_POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aaN));
            }
        }, 0, policyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(policyLink);
        tvDesc.append(welcomeStrP1);
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.z6fatigue_position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Registered after super.onCreate, so cb_next must already be bound by then, or this call
        // throws NullPointerException.
        cb_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBoolean(activity, NOTICE_KEY, isChecked);
            }
        });
    }

    // Consumes every key so the dialog cannot be left with the back key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is four fifths of the screen width, or of the screen height in landscape.
        // Integer division runs first, so 1080 gives 1080 / 5 * 4 = 864, and 1082 also gives 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = AppUtils.getScreenHeight(context) / 5 * 4;
        } else {
            lp.width = AppUtils.getScreenWidth(context) / 5 * 4;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
