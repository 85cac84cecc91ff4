/*
 * Start-player dialog callback from CastLaunchListener.onError3. Pressing start replays the same
 * launch through CastActivity.playMedia with the stored device, media info, URL and loop flag;
 * cancelling does nothing.
 */
package com.zalvodor.zalvodor.ui.audio;

import com.zalvodor.zalvodor.ui.widget.dialog.StartPlayerDialog;

public class DialogStartListener implements StartPlayerDialog.StartPlayerListener {
    public final CastLaunchListener launchListener;

    public DialogStartListener(CastLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void onStart() {
        launchListener.activity.playMedia(launchListener.info, launchListener.device,
                launchListener.url, launchListener.retry);
    }

    @Override
    public void onCancelled() {

    }
}
