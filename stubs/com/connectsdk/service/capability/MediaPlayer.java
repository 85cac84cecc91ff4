// Stand-in for Connect SDK (not served): loading media on a TV. LaunchListener carries the two extra
// error callbacks that the app's calls declare.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {
    class MediaLaunchObject {
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
        void onError2();

        void onError3();
    }

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }

    MediaPlayer getMediaPlayer();

    void getMediaInfo(MediaInfoListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
}
