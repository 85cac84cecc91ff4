package com.zalvodor.zalvodor.ui.audio;

import app.stats.StatusHelper;
import app.stats.StringCodec;
import app.stats.ToastUtils;

// Casts once the file URL answers; on failure the file service is set up once more before an error is shown.
public class CastFileCallback implements StatusHelper.ResultCallback {
    public final CastFileTask task;

    public CastFileCallback(CastFileTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, String body) {
        task.activity.goToCast(task.url);
    }

    @Override
    public void onFailure(int code, String error) {
        task.activity.retryNum++;
        if (task.activity.retryNum == 1) {
            task.activity.configFileService(task.uri, "");
        }
        if (task.activity.retryNum > 1) {
            ToastUtils.showShortToast(StringCodec.getTexts().getText(478) + StringCodec.decode(new byte[]{118}, new byte[]{}) + StringCodec.getTexts().getText(557));
        }
    }
}
