/*
 * Connect SDK launch callback created by CastActivity.playMedia. It keeps the device, media info,
 * URL and loop flag so retries can replay the same launch. Success opens the player and marks
 * native casting connected. Errors lead to a play-state check, a failure notice, or a retry.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.os.Handler;

import com.zalvodor.zalvodor.ui.widget.dialog.SingleChannelDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.StartPlayerDialog;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

public class CastLaunchListener implements MediaPlayer.LaunchListener {
    public final CastActivity activity;
    public final ConnectableDevice device;
    public final MediaInfo info;
    public final String url;
    public final boolean retry;

    public CastLaunchListener(CastActivity activity, ConnectableDevice device,
                              MediaInfo info, String url, boolean retry) {
        this.activity = activity;
        this.device = device;
        this.info = info;
        this.url = url;
        this.retry = retry;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        activity.noticeCastSuccess(device);
        activity.showNativeCastConnState(true);
    }

    @Override
    public void onError(ServiceCommandError error) {
        // Media may still be playing after a launch error, so devices with MediaControl are asked
        // through PlayStateCheck before any failure is reported.
        if (device != null && device.getMediaControl() != null) {
            device.getMediaControl().getPlayState(new PlayStateCheck(this, error));
        } else {
            activity.noticeCastFail(error, device);
        }
    }

    @Override
    public void onError2() {
        // Marks native casting disconnected before the single-channel dialog shows.
        activity.showNativeCastConnState(false);
        SingleChannelDialog singleChannelDialog = new SingleChannelDialog(activity);
        singleChannelDialog.show();
    }

    @Override
    public void onError3() {
        // Alternates on the shared isStartAppType flag: the first error retries after 3000 ms
        // through RetryPlayTask, and the next one resets the flag and shows StartPlayerDialog.
        if (!activity.isStartAppType) {
            activity.isStartAppType = true;
            Handler handler = new Handler();
            handler.postDelayed(new RetryPlayTask(this), 3000);
        } else {
            activity.isStartAppType = false;
            StartPlayerDialog startPlayerDialog = new StartPlayerDialog(activity, new DialogStartListener(this));
            startPlayerDialog.show();
        }
    }
}
