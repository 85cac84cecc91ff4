/*
 * Shows a remote-control screen for media already playing on a cast device through Connect SDK.
 * onCreate reads the title and mode from the intent, stores the mode in AppConfigHolder, posts
 * CAST_START on the EventBus and passes StoragePaths.device to setCastBarStatus. If that device
 * has no media control, setCastBarStatus hides the control bar. Otherwise it wires the volume,
 * seek, skip, play/pause and close controls to the device's MediaControl and VolumeControl,
 * subscribes to play-state changes and starts a 500 ms polling Runnable on the shared Handler.
 * onDestroy cancels the subscription and the Runnable, both kept in fields. The close button also
 * clears StoragePaths.device and posts CAST_STOP.
 */
package com.zalvodor.zalvodor.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.view.widget.IconView;
import com.zalvodor.zalvodor.base.BaseActivity;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

import app.stats.EventBus;
import app.stats.ToastUtils;
import app.stats.StoragePaths;
import app.stats.PrefKeys;
import app.stats.StringCodec;
import app.core.common.util.TimeUtils;
import app.stats.core.util.cast.DeviceHolder;
import app.stats.core.util.cast.AppConfigHolder;

public class CastPlayerActivity extends BaseActivity {

    /**
     * Title from the launching intent; it becomes the cast title only when setCastBarStatus is
     * called with a nonzero code.
     */
    public String movieName;
    public String movieId;
    public String playUrl;
    /**
     * Mode from the intent, 0 when the extra is absent; a value of 1 stops setCastBarStatus from
     * showing the control bar during setup, though a successful poll still shows it later.
     */
    public int type;

    @BindView(R.id.dcVo)
    public TextView tv_title;
    @BindView(R.id.dABy)
    public TextView tv_cast_m_title;
    @BindView(R.id.dcPG)
    public TextView tv_total_time;
    @BindView(R.id.dcin)
    public TextView tv_pos_time;

    @BindView(R.id.dapk)
    public SeekBar seek_bar;

    @BindView(R.id.daOH)
    public IconView iv_sound_jia;
    @BindView(R.id.dcBH)
    public IconView iv_sound_jian;

    @BindView(R.id.daBk)
    public IconView iv_backward;
    @BindView(R.id.daVB)
    public IconView iv_play;
    @BindView(R.id.dcnR)
    public IconView iv_forward;

    @BindView(R.id.dAGS)
    public IconView iv_cast_close;
    @BindView(R.id.daLZ)
    public LinearLayout ll_cast_bar;

    /**
     * Polling task built by setCastBarStatus; it stays null until a device with media control is
     * found, which is why every removal checks it first.
     */
    public Runnable runnable;
    /**
     * Created on the thread that builds the activity, so polling rounds and their UI updates are
     * posted back to that thread.
     */
    public Handler handler = new Handler();
    /**
     * Last polled position in milliseconds; it is 0 while a reply is pending and -1 when the
     * device reported 0.
     */
    public int mProgressStartValue = 0;
    /**
     * Last polled duration in milliseconds, with the same 0 and -1 meanings as
     * mProgressStartValue.
     */
    public int mProgressEndValue = 0;
    /**
     * Volume in the 0..1 range, last read from the device.
     */
    public float curVolume = 0.1f;
    /**
     * Kept so that onDestroy can unsubscribe the play-state listener.
     */
    public ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;


    /**
     * Launches with only a title, so type falls back to 0 in onCreate.
     */
    public static void startMyActivity(Context context, String movieName) {
        Intent intent = new Intent(context, CastPlayerActivity.class);
        intent.putExtra(StringCodec.decode(new byte[]{},new byte[]{}), movieName);
        context.startActivity(intent);
    }

    /**
     * Launches with a title and a mode; the extra keys here have to match the ones onCreate reads.
     */
    public static void startMyActivity(Context context, String movieName, int type) {
        Intent intent = new Intent(context, CastPlayerActivity.class);
        intent.putExtra(StringCodec.decode(new byte[]{},new byte[]{}), movieName);
        intent.putExtra(StringCodec.decode(new byte[]{},new byte[]{}), type);
        context.startActivity(intent);
    }


    /**
     * The binding class calls this through a debouncing listener; the back control only closes the
     * screen.
     */
    @OnClick({ R.id.dcoY})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dcoY:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k4updated_referer;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movieName = getIntent().getStringExtra(StringCodec.decode(new byte[]{},new byte[]{}));
        type = getIntent().getIntExtra(StringCodec.decode(new byte[]{},new byte[]{}), 0);
        // The mode is kept both in this field and in the shared AppConfigHolder singleton.
        AppConfigHolder.getInstance().castType=type;
        // The cast start is announced before the control bar is set up.
        EventBus.getInstance().post(PrefKeys.CAST_START);
        // Code 0 selects the branch that asks the device for the media title instead of using
        // movieName.
        setCastBarStatus(0, StoragePaths.device);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription only exists if setCastBarStatus reached a device with media control.
        if (playStateSubscription != null) {
            playStateSubscription.unsubscribe();
        }
        if (handler != null&&runnable!=null) {
            handler.removeCallbacks(runnable);
            // Passing null also drops every other pending post on this handler, so no further
            // polling round is scheduled.
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Sets up the control bar for device. Code 0 takes the title from the device's current media
     * info; any other code uses movieName. Any exception during setup, for example a null
     * capability returned by getCapability, hides the bar and the close button instead of
     * crashing.
     */
    private void setCastBarStatus(int code, ConnectableDevice device) {
        try {
            // Cancels an earlier polling task so that a repeated call does not leave two loops
            // running on the handler.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Without a device or media control nothing can be controlled: the bar is removed and
            // the close button becomes INVISIBLE, which still keeps its layout space.
            if (device == null || device.getCapability(MediaControl.class) == null || device.getCapability(MediaControl.class).getMediaControl() == null) {
                ll_cast_bar.setVisibility(View.GONE);
                iv_cast_close.setVisibility(View.INVISIBLE);
            } else {
                if (type != 1) {
                    ll_cast_bar.setVisibility(View.VISIBLE);
                }
               iv_cast_close.setVisibility(View.VISIBLE);
                // Every listener below captures this controller, so all commands go to the same
                // device.
                MediaControl mediaControl = device.getCapability(MediaControl.class).getMediaControl();
                if (code == 0) {
                    // This is the icon that the Playing state also sets.
                    iv_play.setImageResource(R.drawable.c15consent_setting);
                    // The title arrives asynchronously; if the request fails, the label keeps its
                    // previous text.
                    device.getCapability(MediaPlayer.class).getMediaPlayer().getMediaInfo(new MediaPlayer.MediaInfoListener() {
                        @Override
                        public void onSuccess(MediaInfo mediaInfo) {
                            tv_cast_m_title.setText(mediaInfo.getTitle());
                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });

                } else {
                    tv_cast_m_title.setText(movieName);
                }
                // Seeds curVolume; changeSound reads the volume again before each change anyway.
                device.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                    @Override
                    public void onSuccess(Float volume) {
                        curVolume = volume;
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
                // Both volume buttons pass the same device; changeSound raises the volume for 1
                // and lowers it for 2.
                iv_sound_jia.setOnClickListener(v -> changeSound(device, 1));
                iv_sound_jian.setOnClickListener(v -> changeSound(device, 2));
                seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags update the text here, because polling sets it itself.
                        // Progress is in milliseconds, so dragging to 95000 passes 95 seconds to
                        // formatTime.
                        if (fromUser) {
                            tv_pos_time.setText(TimeUtils.formatTime(progress / 1000));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The seek is sent only when the drag ends, in the same milliseconds that
                        // the poll reports.
                        mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                            @Override
                            public void onSuccess(Object object) {
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                            }
                        });
                    }

                });
                iv_cast_close.setOnClickListener(v -> {
                    // A max of 0 means no duration has been set yet, or the device reported 0, so
                    // the command is refused with a toast.
                    if (seek_bar.getMax() == 0) {
                        ToastUtils.showShortToast(StringCodec.getInstance().getString(1266));
                        return;
                    }
                    // Stops playback, forgets the shared device and announces the stop before the
                    // screen closes.
                    mediaControl.stop(null);
                    StoragePaths.device = null;
                    EventBus.getInstance().post(PrefKeys.CAST_STOP);
                    if (handler != null&&runnable!=null) {
                        handler.removeCallbacks(runnable);
                    }
                    finish();
                });

                iv_backward.setOnClickListener(v -> {
                    if (seek_bar.getMax() == 0) {
                        ToastUtils.showShortToast(StringCodec.getInstance().getString(1266));
                        return;
                    }
                    // Steps back 10 seconds from the bar's position, for example 75000 becomes
                    // 65000.
                    int progress = seek_bar.getProgress() -  (10 * 1000);
                    mediaControl.seek(progress, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                });
                iv_forward.setOnClickListener(v -> {
                    if (seek_bar.getMax() == 0) {
                        ToastUtils.showShortToast(StringCodec.getInstance().getString(1266));
                        return;
                    }
                    // Steps forward 10 seconds from the bar's position, for example 75000 becomes
                    // 85000.
                    int progress = seek_bar.getProgress() + ( 10 * 1000);
                    mediaControl.seek(progress, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                });
                iv_play.setOnClickListener(v -> {
                    // The state is read at tap time, so the toggle follows the device and not the
                    // icon. Unknown shows a toast; states other than Playing and Paused do
                    // nothing.
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                            if (playStateStatus == MediaControl.PlayStateStatus.Unknown) {
                                ToastUtils.showShortToast(StringCodec.getInstance().getString(1266));
                                return;
                            }
                            if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                                mediaControl.pause(null);
                                // This is the icon that setViewText shows at first and that the
                                // Paused state sets.
                                iv_play.setImageResource(R.drawable.i24serial_number);
                            } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                                mediaControl.play(null);
                                iv_play.setImageResource(R.drawable.c15consent_setting);
                            }

                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                });
                // A one-off query sets the icon to match the device's current state before the
                // subscription reports any change.
                mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                        if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                            iv_play.setImageResource(R.drawable.c15consent_setting);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                            iv_play.setImageResource(R.drawable.i24serial_number);
                        }

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
                // On Finished, polling stops and the controls are hidden; Playing and Paused only
                // swap the icon.
                playStateSubscription = mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                        if (playStateStatus == MediaControl.PlayStateStatus.Finished) {
                            if (handler != null&&runnable!=null) {
                                handler.removeCallbacks(runnable);
                            }
                            ll_cast_bar.setVisibility(View.GONE);
                            iv_cast_close.setVisibility(View.INVISIBLE);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                            iv_play.setImageResource(R.drawable.c15consent_setting);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                            iv_play.setImageResource(R.drawable.i24serial_number);
                        }

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
                // Polls position and duration every 500 ms; -1 marks a value the device reported as 0
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checks the previous round's replies: both -1 means the device reported 0
                        // for both position and duration, so the seek bar is hidden.
                        if (mProgressStartValue == -1 && mProgressEndValue == -1) {
                            seek_bar.setVisibility(View.GONE);
                        } else {
                            seek_bar.setVisibility(View.VISIBLE);
                        }
                        // Reset before the new requests; the asynchronous replies fill them in,
                        // and the next round checks them.
                        mProgressStartValue = 0;
                        mProgressEndValue = 0;
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long aLong) {
                                mProgressStartValue = aLong.intValue();
                                // Position and duration use the same unit, so progress lines up
                                // with the max that getDuration sets.
                                seek_bar.setProgress(aLong.intValue());
                                tv_pos_time.setText(TimeUtils.formatTime(aLong.intValue() / 1000));
                                // A reported 0 is stored as -1, and the position text is hidden.
                                if (mProgressStartValue == 0) {
                                    mProgressStartValue = -1;
                                    tv_pos_time.setVisibility(View.GONE);
                                } else {
                                    tv_pos_time.setVisibility(View.VISIBLE);
                                }
                                ll_cast_bar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                // Any failed query hides the whole bar until a later success shows
                                // it again.
                                ll_cast_bar.setVisibility(View.GONE);
                            }
                        });
                        mediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long aLong) {
                                mProgressEndValue = aLong.intValue();
                                // The duration becomes the bar's max, which the skip and close
                                // buttons check for 0 before acting.
                                seek_bar.setMax(aLong.intValue());
                                tv_total_time.setText(TimeUtils.formatTime(aLong.intValue() / 1000));
                                if (mProgressEndValue == 0) {
                                    mProgressEndValue = -1;
                                    tv_total_time.setVisibility(View.GONE);
                                } else {
                                    tv_total_time.setVisibility(View.VISIBLE);
                                }
                                ll_cast_bar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                ll_cast_bar.setVisibility(View.GONE);
                            }
                        });
                        // The task reschedules itself, so it keeps running until it is removed by
                        // onDestroy, the close button, a Finished state or another
                        // setCastBarStatus call.
                        handler.postDelayed(this, 500);

                    }
                };
                // The first round runs right away instead of after a delay.
                handler.post(runnable);
            }
        } catch (Exception e) {
            // A failure anywhere in setup leaves the screen in the same hidden state as having no
            // device.
            ll_cast_bar.setVisibility(View.GONE);
            iv_cast_close.setVisibility(View.INVISIBLE);
        }
    }


    // type 1 raises the volume by 0.1, type 2 lowers it; the result is kept within 0..1
    private void changeSound(ConnectableDevice device, int type) {
        try {
            // Returns without doing anything when there is no volume control; the catch below also
            // swallows any exception.
            if (device == null || device.getCapability(VolumeControl.class) == null) return;
            VolumeControl volumeControl = device.getCapability(VolumeControl.class);
            volumeControl.getVolume(new VolumeControl.VolumeListener() {
                @Override
                public void onSuccess(Float volume) {
                    curVolume = volume;
                    // the change starts from the volume just read, once it has come back
                    if (type == 1) {
                        // For example, 0.95 plus 0.1 gives about 1.05, which the check below
                        // clamps to 1; lowering 0.05 gives about -0.05, which becomes 0.
                        curVolume = (float) (curVolume + 0.1);
                    } else if (type == 2) {
                        curVolume = (float) (curVolume - 0.1);
                    }
                    if (curVolume > 1) curVolume = 1;
                    if (curVolume < 0) curVolume = 0;
                    // The listener is null, so the result of setting the volume is not observed.
                    volumeControl.setVolume(curVolume, null);
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setViewText() {
        // The default title is replaced by the cast label and the device's friendly name when
        // DeviceHolder has a connected device.
        tv_title.setText(StringCodec.getInstance().getString(1485));
        String castTxt = StringCodec.getInstance().getString(1548);
        if (DeviceHolder.getInstance().connectedDevice != null)
            tv_title.setText(castTxt + " " + DeviceHolder.getInstance().connectedDevice.getFriendlyName());

        // This is the starting play-button icon, the same one the Paused state uses.
        iv_play.setImageResource(R.drawable.i24serial_number);
    }
}
