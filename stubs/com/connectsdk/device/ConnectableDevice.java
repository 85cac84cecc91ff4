// Stand-in for Connect SDK (not served): a plain stand-in TV that keeps its own state from the calls it gets:
// the loaded media, the play state, a position that advances while playing up to the media length, and a volume.
package com.connectsdk.device;

import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Connect SDK, where a device hands out capabilities from its connected services, this stub
 * is itself the media control, media player and volume control, and it simulates play state in its
 * own fields.
 */
public class ConnectableDevice implements MediaControl, MediaPlayer, VolumeControl {
    private final String friendlyName;
    private final String modelName;
    private final String ipAddress;
    private final String serviceNames;
    private final long mediaLength;
    private final List<PlayStateListener> subscribers = new ArrayList<>();
    private MediaInfo mediaInfo;
    private PlayStateStatus state = PlayStateStatus.Idle;
    private long position;
    private long playingSince;
    private float volume = 0.5f;

    public ConnectableDevice(String friendlyName, String modelName, String ipAddress, String serviceNames, long mediaLength) {
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.ipAddress = ipAddress;
        this.serviceNames = serviceNames;
        this.mediaLength = mediaLength;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConnectedServiceNames() {
        return serviceNames;
    }

    /** The id of the service the TV is reached through, the first of its service names. */
    public String getServiceId() {
        return serviceNames.split(",")[0].trim();
    }

    /**
     * Here any capability the stub implements returns this same object and any other gives null,
     * whereas in Connect SDK the device asks its services.
     */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(this) ? capability.cast(this) : null;
    }

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return this;
    }

    /** Plays what a TV can fetch: an http(s) address. */
    @Override
    public void playMedia(MediaInfo info, boolean shouldLoop, LaunchListener listener) {
        String url = info.getUrl() == null ? "" : info.getUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            listener.onError(new ServiceCommandError("cannot load " + url));
            return;
        }
        mediaInfo = info;
        position = 0;
        setState(PlayStateStatus.Playing);
        listener.onSuccess(new MediaLaunchObject());
    }

    @Override
    public void getMediaInfo(MediaInfoListener listener) {
        if (mediaInfo == null) {
            listener.onError(new ServiceCommandError("nothing loaded"));
        } else {
            listener.onSuccess(mediaInfo);
        }
    }

    private long currentPosition() {
        if (state == PlayStateStatus.Playing) {
            long now = Math.min(mediaLength, position + SystemClock.uptimeMillis() - playingSince);
            if (now >= mediaLength) {
                position = mediaLength;
                setState(PlayStateStatus.Finished);
            }
            return now;
        }
        return position;
    }

    private void setState(PlayStateStatus newState) {
        if (newState == PlayStateStatus.Playing) {
            playingSince = SystemClock.uptimeMillis();
        } else if (state == PlayStateStatus.Playing) {
            position = Math.min(mediaLength, position + SystemClock.uptimeMillis() - playingSince);
        }
        state = newState;
        for (PlayStateListener subscriber : new ArrayList<>(subscribers)) {
            subscriber.onSuccess(newState);
        }
    }

    private static void done(ResponseListener<Object> listener) {
        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    private static void refuse(ResponseListener<Object> listener, String message) {
        if (listener != null) {
            listener.onError(new ServiceCommandError(message));
        }
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        currentPosition();
        if (state == PlayStateStatus.Paused) {
            setState(PlayStateStatus.Playing);
            done(listener);
        } else {
            refuse(listener, "not paused");
        }
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        currentPosition();
        if (state == PlayStateStatus.Playing) {
            setState(PlayStateStatus.Paused);
            done(listener);
        } else {
            refuse(listener, "not playing");
        }
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        if (mediaInfo != null) {
            position = 0;
            setState(PlayStateStatus.Finished);
        }
        done(listener);
    }

    @Override
    public void seek(long to, ResponseListener<Object> listener) {
        if (mediaInfo == null) {
            refuse(listener, "nothing loaded");
            return;
        }
        currentPosition();
        position = Math.max(0, Math.min(mediaLength, to));
        playingSince = SystemClock.uptimeMillis();
        done(listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        // The position is computed from the uptime clock since playback began and can switch the
        // state to Finished at the media length, instead of being read from a TV.
        listener.onSuccess(currentPosition());
    }

    @Override
    public void getDuration(DurationListener listener) {
        listener.onSuccess(mediaInfo == null ? 0L : mediaLength);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        currentPosition();
        listener.onSuccess(state);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        subscribers.add(listener);
        return () -> subscribers.remove(listener);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        listener.onSuccess(volume);
    }

    @Override
    public void setVolume(float newVolume, ResponseListener<Object> listener) {
        volume = Math.max(0f, Math.min(1f, newVolume));
        done(listener);
    }
}
