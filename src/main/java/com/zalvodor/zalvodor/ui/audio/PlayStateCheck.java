/*
 * Turns the play-state answer requested by CastLaunchListener.onError into a success or failure
 * notice, so a launch error while playback runs still opens the player.
 */
package com.zalvodor.zalvodor.ui.audio;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

// After a launch error, asks the device whether it is playing anyway.
public class PlayStateCheck implements MediaControl.PlayStateListener {

    public final CastLaunchListener launchListener;
    public final ServiceCommandError error;

    public PlayStateCheck(CastLaunchListener launchListener, ServiceCommandError error) {
        this.launchListener = launchListener;
        this.error = error;
    }

    @Override
    public void onSuccess(MediaControl.PlayStateStatus playState) {
        // Any state other than Unknown or Idle, such as Playing or Paused, counts as success.
        if (playState != MediaControl.PlayStateStatus.Unknown && playState != MediaControl.PlayStateStatus.Idle) {
            launchListener.activity.noticeCastSuccess(launchListener.device);
        } else {
            launchListener.activity.noticeCastFail(error, launchListener.device);
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        // Reports the original launch error held in the field, not this query's error parameter.
        launchListener.activity.noticeCastFail(this.error, launchListener.device);
    }
}
