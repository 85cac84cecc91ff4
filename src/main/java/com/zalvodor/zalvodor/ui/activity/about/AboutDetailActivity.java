/*
 * Gives a screen that sets its title from the shared string table and closes itself when its back
 * control is tapped. Other screens open it through the static starter, which adds one string extra
 * to the intent.
 */
package com.zalvodor.zalvodor.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseActivity;

import app.stats.StringCodec;

public class AboutDetailActivity extends BaseActivity {

    @BindView(R.id.dczO)
    public TextView tv_home_title; //标题
    @Override
    public int getLayoutId() {
        return R.layout.d12name_reward;
    }

    @Override
    public void setViewText() {
        // String id 613 is also the label the about fragment puts on its about row, so the row and
        // this title stay in step.
        tv_home_title.setText(StringCodec.getInstance().getString(613));
    }

    public static void startMyActivity(Context context, String params) {
        // Any Context can start the screen, and params is put into the intent under a key that
        // comes from StringCodec.decode.
        Intent intent = new Intent(context, AboutDetailActivity.class);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), params);
        context.startActivity(intent);
    }

    @OnClick(R.id.dcoY)
    public void onViewClicked() {
        // finish() closes this screen and returns to whichever one started it.
        finish();
    }


    @Override
    public String pageName() {
        return null;
    }

}
