/*
 * Shows the URL passed in the intent in a WebView, with a back control that closes the screen.
 * onCreate reads the URL and calls loadData; setViewText looks up the views and sets the title.
 * loadData uses webView, which only initView assigns, so setViewText has to run before loadData.
 */
package com.zalvodor.zalvodor.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseActivity;

import app.stats.ResourceUtils;
import app.stats.StringCodec;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the URL; callers have to use this constant.
     */
    public static final String BUNDLE_URL = StringCodec.decode(new byte[]{},new byte[]{});
    public WebView webView;
    public String url;
    public ImageView iv_back;
    public TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.h23privacy_operations;
    }

    @Override
    public String pageName() {
        return null;
    }

    private void initView() {
        iv_back= findViewById(R.id.dcoY);
        webView = findViewById(R.id.damX);
        tv_title= findViewById(R.id.dAxD);
        iv_back.setOnClickListener(this);
    }

    private void loadData() {
        // With a missing or empty URL, nothing is loaded and the page stays blank.
        if(TextUtils.isEmpty(url)){
            return;
        }
        webView.loadUrl(url);
        // With a client set and the default answer, links open inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dcoY) finish();
    }

    @Override
    public void setViewText() {
        // The views are looked up here, so any code that uses them depends on this method having
        // run.
        initView();
        tv_title.setText(ResourceUtils.getString(R.string.app_name));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url=getIntent().getStringExtra(BUNDLE_URL);
        loadData();
    }
}
