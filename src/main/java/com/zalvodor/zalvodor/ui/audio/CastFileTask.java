/*
 * Posted by CastActivity.configFileService 500 ms after CastFileService starts. When run, it
 * probes the built URL and passes the result to CastFileCallback.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.net.Uri;

import app.stats.StatusHelper;

public class CastFileTask implements Runnable {
    public final CastActivity activity;
    public final String url;
    public final Uri uri;

    public CastFileTask(CastActivity activity, String url, Uri uri) {
        this.activity = activity;
        this.url = url;
        this.uri = uri;
    }

    @Override
    public void run() {
        StatusHelper.requestResult(url, new CastFileCallback(this));
    }
}
