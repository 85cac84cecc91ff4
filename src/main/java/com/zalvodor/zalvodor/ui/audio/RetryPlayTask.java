/*
 * Delayed task posted by CastLaunchListener.onError3 with a 3000 ms delay. It replays playMedia
 * with the listener's stored arguments.
 */
package com.zalvodor.zalvodor.ui.audio;

public class RetryPlayTask implements Runnable {
    public final CastLaunchListener launchListener;

    public RetryPlayTask(CastLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void run() {
        launchListener.activity.playMedia(launchListener.info, launchListener.device,
                launchListener.url, launchListener.retry);
    }
}
