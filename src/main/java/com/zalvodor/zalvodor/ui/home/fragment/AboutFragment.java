/*
 * Builds an about screen. Once the host activity exists, the version label is filled from
 * DeviceInfo, and setViewText puts StringCodec texts on the two policy labels. Taps reach this
 * class through the ButterKnife binding class, which calls onClickAction or onOpenBackGroundPlay
 * with the tapped view. onClickAction opens WebViewActivity with a URL taken from Constants.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.main.activity.WebViewActivity;
import com.zalvodor.zalvodor.base.BaseFragment;

import app.stats.DeviceInfo;
import app.stats.StringCodec;
import app.device.Constants;

public class AboutFragment extends BaseFragment {
    @BindView(R.id.dBbx)
    public TextView tv_version;
    @BindView(R.id.dBXk)
    public TextView tv_privacypolicy;
    @BindView(R.id.dbFq)
    public TextView tv_introduce_policy;
    @BindView(R.id.dAxG)
    public ImageView imgLogo;
    public int count = 0;
    public int countVIP = 0;
    public long mPreTime = 0;
    public int choosed = 1;

    @Override
    public int getLayoutId() {
        return R.layout.t6logout_hauled;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Appending "" turns the result into a String for setText; a null result would show as the
        // text "null".
        tv_version.setText(DeviceInfo.getVersionName(getContext()) + "");
    }

    @Override
    public void setViewText() {
        tv_privacypolicy.setText(StringCodec.getInstance().getString(355));
        tv_introduce_policy.setText(StringCodec.getInstance().getString(689));
    }

    /**
     * Starts WebViewActivity with the URL under its BUNDLE_URL key. The fragment must be attached,
     * because getActivity() is used both to build and to start the intent.
     */
    private void goWebPage(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.BUNDLE_URL, url);
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.dAxP, R.id.dbOj})
    public void onClickAction(View view) {
        // Routes on the tapped view's id: dbOj opens the introduce-policy URL and dAxP opens the
        // privacy-policy URL. Any other id does nothing.
        switch (view.getId()) {
            case R.id.dbOj:
                goWebPage(Constants.INTRODUCE_POLICY_URL);
                break;
            case R.id.dAxP:
                goWebPage(Constants.PRIVACY_POLICY_URL);
                break;
        }
    }

    @OnClick({R.id.dAxG, R.id.dbKI})
    public void onOpenBackGroundPlay(View view) {
        switch (view.getId()) {

        }
    }
}
