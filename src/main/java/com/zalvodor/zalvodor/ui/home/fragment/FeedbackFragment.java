/*
 * Shows a feedback form and submits it. onViewCreated reads an optional prefilled description, a
 * type and an id from the host activity's intent. setViewText labels the fields with StringCodec
 * texts. On submit, onViewClicked checks that both fields are filled and differ from the last
 * accepted submission, then sends them with ApiClient.submitFeedback and reports the action to
 * EventReporter. The last successful description and email are stored on this instance and act as
 * the guard against resending the same pair. A separate tap opens a send chooser from the email
 * tips label.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseFragment;

import app.net.ApiCallback;
import app.net.ApiClient;
import app.stats.EventReporter;
import app.stats.ToastUtils;
import app.stats.ResourceUtils;
import app.stats.StringCodec;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.dADl)
    public EditText mEtDesc;
    @BindView(R.id.dCFI)
    public EditText mEtEmail;
    @BindView(R.id.dARd)
    public TextView tv_email_title;
    @BindView(R.id.dBDE)
    public TextView tv_desc_title;
    @BindView(R.id.dcTC)
    public TextView tv_submit;
    @BindView(R.id.dctN)
    public TextView tv_email_tips;
    /**
     * Keys for the host activity's intent extras. They are assigned once, in the static
     * initializer, when the class loads.
     */
    public static final String FB_TEXT;
    public static final String FB_TYPE;
    public static final String FB_MID;
    /**
     * Replaced in onViewCreated by the intent extra. It becomes null when that extra is absent,
     * and it is passed to submitFeedback as is.
     */
    public String mid = "";
    /**
     * Null until the first successful submit, so TextUtils.equals fails for any non-null input and
     * the first submit is never blocked as a duplicate.
     */
    public String lastSubmitAdvice;
    public String lastSubmitEmail;
    /**
     * Defaults to 0 when the intent carries no type extra.
     */
    public int fb_type;

    @Override
    public int getLayoutId() {
        return R.layout.e19completed_payload;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the activity's intent, not fragment arguments, so every fragment in that activity
        // sees the same extras; getActivity() must be non-null here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String content = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            // Only non-empty text is copied into the description box, so an absent or empty extra
            // leaves the field as the layout set it.
            if (!TextUtils.isEmpty(content))
                mEtDesc.setText(content);
        }
        initView();
    }

    @Override
    public void setViewText() {
        tv_email_title.setText(StringCodec.getInstance().getString(1505));
        mEtDesc.setHint(StringCodec.getInstance().getString(1517));
        mEtEmail.setHint(StringCodec.getInstance().getString(1522));
        tv_submit.setText(StringCodec.getInstance().getString(1509));
        tv_email_tips.setText(ResourceUtils.getString(R.string.t_oryoucan));
        tv_desc_title.setText(StringCodec.getInstance().getString(1546));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.dctN)
    public void onClickEmailTips() {
        // Any exception while building or starting the chooser is swallowed, so a tap with no app
        // able to handle the intent does nothing.
        try {
            Intent data = new Intent(Intent.ACTION_SEND);
            data.setDataAndType(Uri.parse(StringCodec.decode(new byte[]{}, new byte[]{})), StringCodec.decode(new byte[]{}, new byte[]{}));
            data.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            Intent mailer = Intent.createChooser(data, ResourceUtils.getString(R.string.t_oryoucan));
            startActivity(mailer);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.dCAl)
    public void onViewClicked() {
        String desc = mEtDesc.getText().toString();
        String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showShortToast(StringCodec.getInstance().getString(230));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShortToast(StringCodec.getInstance().getString(209));
            return;
        }
        if (TextUtils.equals(desc, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.showShortToast(StringCodec.getInstance().getString(1467));
            return;
        }

        // Hides the keyboard before the request so the toast from the callback is not covered.
        ResourceUtils.hideKeyboard(getActivity(), mEtEmail);
        ApiClient.submitFeedback(fb_type, mid, email, desc, new ApiCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // The pair is recorded only on success, so after a failure the same text can be
                // submitted again.
                lastSubmitAdvice = desc;
                lastSubmitEmail = email;
                ToastUtils.showShortToast(StringCodec.getInstance().getString(1467));
            }

            @Override
            public void onFailure(int code, String response) {
                ToastUtils.showShortToast(StringCodec.getInstance().getString(1501));
            }
        });
        // Runs on every submit that passes validation, whatever the callback later reports.
        int report_mode = 1;
        EventReporter.reportAction(report_mode, email, desc);
    }

    static {
        FB_TYPE = StringCodec.decode(new byte[]{}, new byte[]{});

        FB_TEXT = StringCodec.decode(new byte[]{}, new byte[]{});

        FB_MID = StringCodec.decode(new byte[]{}, new byte[]{});
    }
}
