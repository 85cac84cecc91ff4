/*
 * Gives the feedback screen: it sets its title from the shared string table, reports an open event
 * each time the activity is created, and closes on its back control. The about fragment is one
 * caller that starts it through the static starter, passing an empty params string.
 */
package com.zalvodor.zalvodor.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseActivity;

import app.stats.EventReporter;
import app.stats.StringCodec;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.dczO)
    public TextView tv_home_title; //标题
    @Override
    public int getLayoutId() {
        return R.layout.r6resources_scroll;
    }

    @Override
    public void setViewText() {
        // String id 1527 is also the label of the about fragment's feedback row.
        tv_home_title.setText(StringCodec.getInstance().getString(1527));
    }

    public static void startMyActivity(Context context, String params) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // params goes into the intent under a key produced by StringCodec.decode.
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), params);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report runs after super.onCreate returns. A re-created activity, for example after
        // rotation, runs onCreate again and sends another open event.
        EventReporter.reportOpen();
    }

    @OnClick(R.id.dcoY)
    public void onViewClicked() {
        finish();
    }


    @Override
    public String pageName() {
        return null;
    }

}
