/*
 * Runs the about tab. It fills its labels from the shared string table and the app's version name,
 * colors the fake status bar view, and routes taps on four rows to a web page, the feedback screen
 * or an external view of this package. Privacy-policy and feedback taps also report a click with a
 * fixed position code. The help and about labels get text only, because no click handler covers
 * their ids.
 */
package com.zalvodor.zalvodor.ui.fragment.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.activity.about.FeedbackActivity;
import com.zalvodor.zalvodor.ui.main.activity.WebViewActivity;
import com.zalvodor.zalvodor.base.BaseFragment;

import app.stats.DeviceInfo;
import app.stats.EventReporter;
import app.stats.ResourceUtils;
import app.stats.StringCodec;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.dAxD)
    public TextView tv_title;  //标题栏

    @BindView(R.id.dafH)
    public TextView tv_help;   //帮助

    @BindView(R.id.dcLT)
    public TextView tv_feedback;   //反馈

    @BindView(R.id.dBGg)
    public TextView tv_about;  //关于

    @BindView(R.id.dbdP)
    public TextView tv_privacy_policy; //隐私政策

    @BindView(R.id.dCca)
    public TextView tv_teams;  //团队

    @BindView(R.id.dBbx)
    public TextView tv_version;    //版本

    @BindView(R.id.daAn)
    public View mFakeStatusBar; //模拟状态栏

    @Override
    public int getLayoutId() {
        return R.layout.e4creative_politics;
    }

    @Override
    public void setViewText() {
        tv_title.setText(StringCodec.getInstance().getString(1506));
        tv_about.setText(StringCodec.getInstance().getString(613));
        tv_feedback.setText(StringCodec.getInstance().getString(1527));
        tv_privacy_policy.setText(StringCodec.getInstance().getString(355));
        tv_teams.setText(StringCodec.getInstance().getString(689));
        // The version row shows its label, two spaces, a StringCodec.decode result and the version
        // name that DeviceInfo reports for this context.
        tv_version.setText(StringCodec.getInstance().getString(1547) + "  " + StringCodec.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getVersionName(getContext()));
        tv_help.setText(StringCodec.getInstance().getString(1545));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after the fragment's view exists, so mFakeStatusBar can be
        // colored here.
        initView();
    }

    private void initView() {
        mFakeStatusBar.setBackgroundColor(ResourceUtils.getColor(R.color.aah));
    }

    @Override
    public void lazyLoad() {
    }

    @OnClick({R.id.dbdP, R.id.dcLT, R.id.dCca, R.id.dBbx})
    public void onClick(View view) {
        // Only the four ids listed in @OnClick reach this switch, and the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.dbdP:
                // getActivity() is null once the fragment is detached, and returning here also
                // skips the click report.
                if (getActivity() == null){
                    return ;
                }
                goWebPage(app.device.Constants.PRIVACY_POLICY_URL);
                // The report goes out after the page is requested. Privacy uses position 21 and
                // feedback uses 20, while teams and version taps send no report.
                sendChome_cl(21);
                break;
            case R.id.dcLT:
                if (getActivity() == null){
                    return ;
                }
                FeedbackActivity.startMyActivity(getActivity(), "");
                sendChome_cl(20);
                break;
            case R.id.dCca:
                // This branch has no check of its own, because goWebPage makes the detach check.
                goWebPage(app.device.Constants.TEAMS_URL);
                break;

            case R.id.dBbx:
                gotoGP();
                break;
            default:
        }
    }

    /**
     * 用本应用的包名打开应用页面
     */
    private void gotoGP() {
        String appName = getContext().getPackageName();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package name is appended to a StringCodec.decode result, and the resulting URI is
        // opened with ACTION_VIEW by whatever app handles it.
        intent.setData(Uri.parse(StringCodec.decode(new byte[]{}, new byte[]{}) + appName));
        // startActivity throws ActivityNotFoundException if no installed app can handle the URI.
        startActivity(intent);
    }

    /**
     * @param url 跳转到WebViewActivity
     */
    private void goWebPage(String url) {
        if (getActivity() == null){
            return ;
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The URL travels under WebViewActivity.BUNDLE_URL, the key that class exposes.
        intent.putExtra(WebViewActivity.BUNDLE_URL, url);
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    private void sendChome_cl(int pos) {
        // Each call passes 0 and null as the last two arguments, so only pos varies between
        // reports.
        EventReporter.reportClick(pos, 0, null);
    }
}
