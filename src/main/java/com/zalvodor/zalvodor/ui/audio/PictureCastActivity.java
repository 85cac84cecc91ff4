/*
 * Lets the user browse device pictures by folder and cast a chosen picture either to a Google Cast
 * receiver or to a device connected through Connect SDK. Selecting a folder in the spinner fills
 * allPhotos and rebuilds the grid adapter, and tapping a picture's cast action goes through
 * castPic, configFileService and goToCast. Along that path the picture's directory is shared by a
 * local CastFileService, and a URL is built from the device IP, the service port and the file
 * name. Once that URL answers, playChromeCast hands it to whichever connection AppConfigHolder
 * reports. Connection state is shared through the AppConfigHolder and DeviceHolder singletons and
 * broadcast on EventBus, so the icons here and in other subscribers stay in step.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseActivity;
import com.zalvodor.zalvodor.ui.cast.dialog.CastDeviceDialog;
import com.zalvodor.zalvodor.ui.common.dialog.DisconnectDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.ChannelChoiceDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.SingleChannelDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.StartPlayerDialog;
import com.zalvodor.zalvodor.ui.main.activity.CastPlayerActivity;
import com.zalvodor.zalvodor.common.view.image.CastStateView;
import com.zalvodor.zalvodor.chromecast.player.ChromecastPlayerActivity;
import com.zalvodor.zalvodor.service.CastFileService;
import com.zalvodor.zalvodor.ui.media.adapter.video.PictureAdapter;
import com.zalvodor.zalvodor.adfg.osje.nciu.pictures.PictureDialog;
import com.zalvodor.zalvodor.adfg.osje.nciu.pictures.PictureViewerFragment;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.images.WebImage;

import app.stats.ClickGuard;
import app.stats.EventBus;
import app.stats.NetworkUtil;
import app.stats.PrefKeys;
import app.stats.ResourceUtils;
import app.stats.StatusHelper;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.TaskRunner;
import app.stats.ToastUtils;
import app.stats.UriPathUtil;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;
import core.media.gallery.MediaFilter;
import core.media.gallery.MediaRepository;
import core.media.gallery.model.FolderItem;
import core.media.gallery.model.PhotoItem;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the page listener of PictureViewerFragment, so paging in the full-screen viewer can also
 * trigger a cast through onListener.
 */
public class PictureCastActivity extends BaseActivity implements PictureViewerFragment.PageListener {

    @BindView(R.id.dckn)
    public TextView toolbar_title;

    @BindView(R.id.daRC)
    public CastStateView iv_cast_state;

    @BindView(R.id.dBIR)
    public RelativeLayout rl_chromecast;

    @BindView(R.id.dAoB)
    public MediaRouteButton mMediaRouteButton;

    /**
     * Refreshed from NetworkUtil on every castPic call; it is both passed to CastFileService and
     * embedded in the cast URL, so both must agree.
     */
    public String mDeviceIpAddress = "";

    /**
     * Counts failed reachability checks for the current cast. castPic resets it to 0, the first
     * failure triggers one rebuild, and later failures only show a toast.
     */
    public int retryNum = 0;

    public CastSession mCastSession;
    public SessionManager mSessionManager;
    public CastContext mCastContext;
    /**
     * Set once the Cast receiver reports a status update after a load and the Chromecast player
     * screen is opened.
     */
    public boolean isClickChromeCast;
    /**
     * A single listener instance is kept so the same object can be removed in onPause after being
     * added in onResume.
     */
    public SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();

    /**
     * Keeps mCastSession pointing at the live Cast session: it is set on start or resume and
     * cleared on end. The other callbacks are left empty.
     */
    public class CastSessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only clears the field when the ended session is the one held, so an end event for an
            // older session does not discard a newer one.
            if (session == mCastSession)
                mCastSession = null;
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            mCastSession = session;
        }

        @Override
        public void onSessionEnding(final CastSession session) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(final CastSession session, final String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarting(final CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {

        }
    }

    public CastStateListener mCastStateListener;

    public RecyclerView picture_recycler;
    public Spinner folderSelector;

    public String mFileTitle = "";
    public String mFileCover = "";

    /**
     * Handles both the cast-state icon and the other bound view. Only the cast icon is guarded by
     * ClickGuard, so a rapid double tap cannot open two pickers.
     */
    @OnClick({R.id.daRC, R.id.dcoY})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.daRC:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                selectCast();
                break;
            case R.id.dcoY:
                finish();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView sets the bound toolbar and icon, initChromecast must run
        // before anything reads mCastContext, and initRv allocates allPhotos before the spinner
        // can fill it.
        super.onCreate(savedInstanceState);

        initView();

        initChromecast();
        showConnState();
        initRv();
    }

    /**
     * Picks the action by the current connection. With Chromecast connected, the route button's
     * own dialog is opened; with a native device connected, the disconnect dialog is offered;
     * otherwise the device picker is shown.
     */
    private void selectCast() {
        if (AppConfigHolder.getInstance().chromecastConnected) {
            if (mMediaRouteButton != null) {
                mMediaRouteButton.performClick();
            }
        } else if (AppConfigHolder.getInstance().nativeCastConnected) {
            showSelectDisconnectDialog();
        } else {
            showSelectChannelDialog();
        }
    }

    /**
     * Bounds-checks against the current allPhotos list, because positions come from the adapter or
     * the viewer fragment and the list may have been swapped by a folder change.
     */
    private void castPic(int index) {
        if (index >= allPhotos.size()) {
            return;
        }
        PhotoItem photoItem = allPhotos.get(index);

        if (photoItem == null || TextUtils.isEmpty(photoItem.getCover())) {
            return;
        }
        // Title and cover are kept in fields because chromeCastLoadMedia and nativeCastLoadMedia
        // read them later, after the asynchronous reachability check.
        mFileTitle = photoItem.getTitle();
        mFileCover = photoItem.getCover().toString();

        mDeviceIpAddress = NetworkUtil.getIpAddress(this);
        // Aborts with a toast when the IP lookup returns the string this comparison checks
        // against, since the cast URL needs a usable address.
        if (TextUtils.equals(mDeviceIpAddress, StringCodec.text(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShortToast(StringCodec.getInstance().getString(1486));
            return;
        }
        // Resets the retry counter so the failure handling in configFileService starts fresh for
        // this picture.
        retryNum = 0;
        configFileService(Uri.parse(photoItem.getCover()), photoItem.getFilePath());
    }

    public void playChromeCast(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Resets the shared cast state before loading new media. When both connection flags are
        // set, Chromecast wins because it is checked first.
        AppConfigHolder.getInstance().prepareFileCast();

        if (AppConfigHolder.getInstance().chromecastConnected) {
            chromeCastLoadMedia(url);
        } else if (AppConfigHolder.getInstance().nativeCastConnected) {
            nativeCastLoadMedia(url);
        }
    }

    private void chromeCastLoadMedia(final String url) {
        if (TextUtils.isEmpty(url)) return;
        // Falls back to the SessionManager's current session if the listener has not delivered one
        // yet, for example when the session started before this activity registered.
        if (null == mCastSession) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }
        if (null == mCastSession) {
            return;
        }
        final RemoteMediaClient client = mCastSession.getRemoteMediaClient();
        if (null == client) {
            return;
        }

        // Builds photo metadata with the title and cover image only when they are non-empty, so
        // the receiver never gets blank fields.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
        if (!TextUtils.isEmpty(mFileTitle))
            metadata.putString(MediaMetadata.KEY_TITLE, mFileTitle);
        if (!TextUtils.isEmpty(mFileCover))
        metadata.addImage(new WebImage(Uri.parse(mFileCover)));

        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType(StringCodec.text(new byte[]{}, new byte[]{}))
                .setMetadata(metadata)
                .build();

        // One-shot callback: the first status update after the load opens
        // ChromecastPlayerActivity, then the callback unregisters itself so later updates do not
        // launch the screen again.
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(PictureCastActivity.this, ChromecastPlayerActivity.class);
                startActivity(intent);
                client.unregisterCallback(this);
            }
        });
        // Starts the load with autoplay from position 0. The callback above is registered first so
        // the first status update is not missed.
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0).build());

    }

    /**
     * Called from onPause. When Play Services were unavailable mCastContext stays null, and both
     * pause and resume do nothing.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager()
                    .removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Called from onResume. It re-adds the same listener objects that chromecastPause removed and
     * picks up any session that started while the activity was paused.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager()
                        .getCurrentCastSession();
            }
        }
    }

    /**
     * Directory part of the picture path, up to and including the last separator, which
     * CastFileService is told to serve.
     */
    public String mCastFilePath;
    final void configFileService(final Uri uri, String path) {
        // Clears the previous cast state first, so a retry or new picture does not inherit the
        // last one's state.
        endLastState();

        // An empty path, as on the retry call, is resolved from the content Uri instead.
        if (TextUtils.isEmpty(path))
            path = UriPathUtil.getPathFromUri(this, uri);
        mCastFilePath = "";

        String url = "";
        // Splits the path at the last occurrence of the separator string. If it is found at index
        // 12, index becomes 13, mCastFilePath takes characters 0 to 12 and fileName is the rest.
        // The URL joins a prefix, the device IP, CastFileService.PORT and that file name.
        if (!TextUtils.isEmpty(path) && path.contains(StringCodec.text(new byte[]{}, new byte[]{}))) {
            int index = path.lastIndexOf(StringCodec.text(new byte[]{}, new byte[]{})) + 1;
            mCastFilePath = path.substring(0, index);
            String fileName = path.substring(index, path.length());
            url = StringCodec.text(new byte[]{}, new byte[]{}) + mDeviceIpAddress + StringCodec.text(new byte[]{}, new byte[]{}) + CastFileService.PORT + StringCodec.text(new byte[]{}, new byte[]{})
                    + fileName;
        }

        // Without an address or a directory to serve, no service is started and nothing is cast.
        if (TextUtils.isEmpty(mDeviceIpAddress) || TextUtils.isEmpty(mCastFilePath)) {
            return;
        }

        // create cast file service
        Intent startService = new Intent(this, CastFileService.class);
        startService.putExtra(CastFileService.EXTRA_IP, mDeviceIpAddress);
        startService.putExtra(CastFileService.EXTRA_PATH, mCastFilePath);
        // The service receives the IP and directory as extras, and the URL built above only
        // resolves once it is serving that directory.
        startService(startService);

        final String configUrl = url;
        // Waits 500 ms so the service has time to start before StatusHelper probes the URL.
        TaskRunner.runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                StatusHelper.requestResult(configUrl, new StatusHelper.ResultCallback() {
                    @Override
                    public void onSuccess(int status, String message) {
                        goToCast(configUrl);
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // The first failure rebuilds everything once with an empty path, forcing
                        // the Uri-based lookup. The second and later failures only toast, so at
                        // most one automatic retry happens per castPic.
                        retryNum++;
                        if (retryNum == 1)
                            configFileService(uri, "");

                        if (retryNum > 1) {
                            ToastUtils.showShortToast(StringCodec.getInstance().getString(478)
                                    + StringCodec.text(new byte[]{122}, new byte[]{}) + StringCodec.getInstance().getString(557));
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Shows the pictures full screen starting at the given position. The fragment reports page
     * selections back through onListener, so casting works from the viewer too.
     */
    private void displayPictureInFragment(ArrayList<PhotoItem> pictures, int position) {
        PictureViewerFragment fragment = new PictureViewerFragment();
        fragment.setAllPictures(pictures, position);

        //set animation on lollipop
        TransitionInflater inflater = TransitionInflater.from(this);
        Transition transition = inflater.inflateTransition(android.R.transition.explode);
        // Slide transitions are applied only on Lollipop and later, as these Transition APIs
        // require.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setEnterTransition(new Slide(Gravity.TOP));
            fragment.setExitTransition(new Slide(Gravity.BOTTOM));
        }

        fragment.setListener(this);

        // Adding to the back stack lets Back return to the grid instead of closing the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dcUV, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Casts only when some connection exists. Otherwise the device picker is shown and the link is
     * not kept, so the user must tap cast again after connecting.
     */
    final void goToCast(String link) {
        if (TextUtils.isEmpty(link)) return;
        if (AppConfigHolder.getInstance().nativeCastConnected || AppConfigHolder.getInstance().chromecastConnected) {
            playChromeCast(link);
        } else {
            showSelectChannelDialog();
        }
    }

    /**
     * Native path: it needs a connected device with the MediaPlayer capability, and any exception
     * is swallowed, so failures here are silent.
     */
    private void nativeCastLoadMedia(final String url) {
        if (!TextUtils.isEmpty(url)) {
            final ConnectableDevice device = DeviceHolder.getInstance().connectedDevice;
            if (device != null) {
                try {
                    if (device.getCapability(MediaPlayer.class) != null) {
                        final com.connectsdk.core.MediaInfo mediaInfo = new com.connectsdk.core.MediaInfo.Builder(url, StringCodec.text(new byte[]{}, new byte[]{})).setTitle(mFileTitle).setDescription(mFileTitle).build();
                        // Devices whose connected service names contain this specific name get a
                        // two-option dialog. The first option plays with randomID true and the
                        // second with false; other devices always use false.
                        if (!TextUtils.isEmpty(device.getConnectedServiceNames()) && device.getConnectedServiceNames().contains("Roku")) {
                            ChannelChoiceDialog dialog = new ChannelChoiceDialog(this, new ChannelChoiceDialog.ChannelChoiceListener() {
                                @Override
                                public void onChannel1Selected() {
                                    playMedia(mediaInfo, device, url, true);
                                }

                                @Override
                                public void onChannel2Selected() {
                                    playMedia(mediaInfo, device, url, false);
                                }
                            });
                            dialog.show();
                        } else {
                            playMedia(mediaInfo, device, url, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Shared between playMedia attempts for onError3: false means the next onError3 retries
     * automatically, true means the user is asked. The flag flips on each onError3.
     */
    public boolean isStartAppType;
    /**
     * Plays through Connect SDK and maps each launch callback to a UI outcome. It may call itself
     * again for onError3, either after a delay or from a dialog.
     */
    final void playMedia(final com.connectsdk.core.MediaInfo mediaInfo, final ConnectableDevice device, final String url, final boolean randomID) {
        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, randomID, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                    noticeCastSuccess(device);
                    showNativeCastConnState(true);
                }

                @Override
                public void onError(final ServiceCommandError error) {
                    // A reported error is double-checked against the live play state. Any state
                    // other than Unknown or Idle means the media is running anyway, so it counts
                    // as success.
                    if (device != null && device.getMediaControl() != null) {
                        final MediaControl control = device.getMediaControl();
                        control.getPlayState(new MediaControl.PlayStateListener() {
                            @Override
                            public void onSuccess(MediaControl.PlayStateStatus playState) {
                                if (playState != MediaControl.PlayStateStatus.Unknown && playState != MediaControl.PlayStateStatus.Idle) {
                                    noticeCastSuccess(device);
                                } else {
                                    noticeCastFail(error, device);
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError stateError) {
                                noticeCastFail(error, device);
                            }
                        });
                    } else {
                        noticeCastFail(error, device);
                    }

                }

                @Override
                public void onError2() {
                    // Marks the native connection as down before showing the single-channel
                    // dialog.
                    showNativeCastConnState(false);
                    SingleChannelDialog dialog = new SingleChannelDialog(PictureCastActivity.this);
                    dialog.show();
                }

                @Override
                public void onError3() {
                    if (!isStartAppType) {
                        isStartAppType = true;
                        // First onError3: waits 3000 ms and retries with the same arguments,
                        // giving the receiver time before a second attempt.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playMedia(mediaInfo, device, url, randomID);
                            }
                        }, 3000);
                    } else {
                        // Second onError3 resets the flag and leaves the next retry to the user
                        // through StartPlayerDialog. Cancelling does nothing.
                        isStartAppType = false;
                        StartPlayerDialog dialog = new StartPlayerDialog(PictureCastActivity.this, new StartPlayerDialog.StartPlayerListener() {
                            @Override
                            public void onStart() {
                                playMedia(mediaInfo, device, url, randomID);
                            }

                            @Override
                            public void onCancelled() {
                            }
                        });
                        dialog.show();
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the error toast unless the device's lowercased service names equal the string this
     * check compares with, in which case failure stays silent.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device) {
        String name = "";
        if (device != null) name = device.getConnectedServiceNames();
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name.toLowerCase(), StringCodec.text(new byte[]{}, new byte[]{}))) {
        } else {
            ToastUtils.showLongToast(StringCodec.text(new byte[]{}, new byte[]{}) + error.getMessage());
        }
    }

    final void noticeCastSuccess(ConnectableDevice device) {
        // The device is published through StoragePaths and the control screen opened only if it
        // offers MediaControl with a non-null control. The toast shows in every case.
        if (device != null && device.getCapability(MediaControl.class) != null && device.getCapability(MediaControl.class).getMediaControl() != null) {
            StoragePaths.device = device;
            CastPlayerActivity.startMyActivity(this, "", 1);
        }
        ToastUtils.showLongToast(StringCodec.text(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets up a fixed-size grid whose column count comes from the screen width at about 90 dp per
     * column. It then allocates an empty allPhotos so castPic's bounds check works before any
     * folder is chosen.
     */
    private void initRv() {
        picture_recycler = findViewById(R.id.dbrI);
        picture_recycler.hasFixedSize();
        picture_recycler.setHasFixedSize(true);

        picture_recycler.setItemViewCacheSize(20);
        picture_recycler.setDrawingCacheEnabled(true);
        picture_recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        int mNoOfColumns = calculateNoOfColumns(PictureCastActivity.this, 90);
        picture_recycler.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        allPhotos = new ArrayList<>();
        setUpFolderSelector();
    }

    /**
     * Starts with the default disconnected icon, then initConnState adjusts it to the stored
     * connection state.
     */
    private void initView() {
        toolbar_title.setText(StringCodec.getInstance().getString(1550));
        iv_cast_state.setVisibility(View.VISIBLE);
        iv_cast_state.setImageDrawable(ResourceUtils.getDrawable(R.drawable.g2attributed_boundary));
        initConnState();
    }

    /**
     * Native connection shows the connected icon, Chromecast swaps the icon for the route-button
     * container, and no connection restores the default icon. It reads only stored flags, not live
     * sessions.
     */
    private void initConnState() {
        if (AppConfigHolder.getInstance().nativeCastConnected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else if (AppConfigHolder.getInstance().chromecastConnected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }
    }

    /**
     * Cast setup runs only when Play Services report SUCCESS. Otherwise, or on any exception,
     * mCastContext and mSessionManager stay null, and the Chromecast paths return early or do
     * nothing.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        // A new state equal to 4 shows the Chromecast UI and any other value hides
                        // it. Both branches also update AppConfigHolder and post CHROMECAST_STATE.
                        if (newState == 4) {
                            showChromeCastConnState(true);
                        } else {
                            showChromeCastConnState(false);
                        }
                        // chromecastAvailable is only ever set to true here, never back to false,
                        // so it records that a device was seen at some point.
                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                            AppConfigHolder.getInstance().chromecastAvailable = true;
                        }
                    }
                };
                // Also checks once at setup, so availability is known before the first state
                // change arrives.
                if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    AppConfigHolder.getInstance().chromecastAvailable = true;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Current list behind the grid. It is replaced on each folder selection, and every adapter
     * position and viewer index refers to it.
     */
    public ArrayList<PhotoItem> allPhotos;

    private void setUpFolderSelector() {
        folderSelector = findViewById(R.id.dBFN);

        // The first entry is a synthetic folder built from StringCodec strings, followed by the
        // repository folders. names is filled in the same order, so a spinner position indexes
        // both lists.
        final ArrayList<FolderItem> folders = new ArrayList<>();
        folders.add(new FolderItem(StringCodec.text(new byte[]{}, new byte[]{}), StringCodec.text(new byte[]{}, new byte[]{})));
        folders.addAll(MediaRepository.getInstance(PictureCastActivity.this).getFolders());

        final ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < folders.size(); i++) {
            names.add(folders.get(i).getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, names);

        folderSelector.setAdapter(adapter);
        folderSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An entry named "*All*" loads every picture from the repository. Any other
                // position takes that folder's own pictures, and the grid is rebuilt either way.
                if (names.get(position).equals("*All*")) {
                    allPhotos = MediaRepository.getInstance(PictureCastActivity.this).getPictures(MediaFilter.ALL_PICTURES);
                    setUpAndDisplayPictures();
                } else {
                    allPhotos = folders.get(position).getPictures();
                    setUpAndDisplayPictures();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.h6content_left;
    }

    @Override
    public void setViewText() {
    }

    /**
     * Builds a fresh adapter over the current allPhotos. Cast and info clicks resolve their
     * positions against this list when clicked.
     */
    public void setUpAndDisplayPictures() {

        PictureAdapter.PictureClickListener pictureClickListener = new PictureAdapter.PictureClickListener() {
            @Override
            public void onCastClick(int position) {
                castPic(position);
            }

            @Override
            public void onInfoClick(int position) {
                showPictureInfo(allPhotos.get(position));
            }
        };

        PictureAdapter adapter = new PictureAdapter(PictureCastActivity.this, allPhotos, pictureClickListener);
        picture_recycler.setAdapter(adapter);
    }

    /**
     * Called by PictureViewerFragment with the shown page, which is cast the same way as a grid
     * tap.
     */
    @Override
    public void onListener(int position) {
        castPic(position);
    }

    private void showPictureInfo(PhotoItem item) {
        PictureDialog pictureInfoDialog = new PictureDialog();
        pictureInfoDialog.setPicture(item);
        pictureInfoDialog.show(getSupportFragmentManager(), StringCodec.text(new byte[]{}, new byte[]{}));
    }

    /**
     * Converts the screen width to dp and rounds to the nearest whole column. For example, 1080 px
     * at density 3 gives 360 dp, 360 / 90 = 4.0, plus 0.5 gives 4 columns; 411 dp gives 4.57 +
     * 0.5, which truncates to 5.
     */
    public int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int noOfColumns = (int) (screenWidthDp / columnWidthDp + 0.5);
        return noOfColumns;
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        chromecastPause();
    }

    @Override
    public void onResume() {
        // Cast listeners are re-attached before the quick controls are refreshed.
        super.onResume();
        chromecastResume();
        showQuickControlsView();
    }

    /**
     * Swaps the cast icon for the Chromecast container, stores the flag in AppConfigHolder and
     * posts CHROMECAST_STATE for EventBus subscribers.
     */
    private void showChromeCastConnState(boolean connected) {
        if (connected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }
        AppConfigHolder.getInstance().setChromecastConnected(connected);
        EventBus.getInstance().post(PrefKeys.CHROMECAST_STATE);
    }

    /**
     * When disconnected only the drawable is reset and visibility is left unchanged. The flag is
     * stored and NATIVE_CAST_STATE is posted.
     */
    final void showNativeCastConnState(boolean connected) {
        if (connected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
        }
        AppConfigHolder.getInstance().setNativeCastConnected(connected);
        EventBus.getInstance().post(PrefKeys.NATIVE_CAST_STATE);
    }

    /**
     * Only records Wi-Fi state in AppConfigHolder, which the device picker later reads.
     */
    private void showConnState() {
        boolean wifiConnected = NetworkUtil.isWifiConnected(PictureCastActivity.this);
        AppConfigHolder.getInstance().wifiConnected = wifiConnected;
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are handled on the main thread because the handlers touch views. Only three
        // string keys are acted on, and any other event is ignored.
        return EventBus.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof String && TextUtils.equals((String) event, PrefKeys.CONN_STATE)) {
                            showConnState();
                        }
                        else if (event instanceof String && TextUtils.equals((String) event, PrefKeys.QUICK_CONTROLS)) {
                            showQuickControlsView();
                        }
                        else if (event instanceof String && TextUtils.equals((String) event, PrefKeys.CAST_DISCONNECTED)) {
                            hideQuickControlsView();
                        }
                    }
                })
                .subscribe(EventBus.createEmptySubscriber());
    }

    private void showSelectChannelDialog() {
        showSelectCastDialog();
    }

    private void showSelectCastDialog() {

        // The picker receives the stored Wi-Fi flag. Choosing Chromecast opens the route button's
        // dialog, and choosing a native device stores it in DeviceHolder and marks the connection
        // as up; a null device is ignored.
        CastDeviceDialog dialog = new CastDeviceDialog(this, AppConfigHolder.getInstance().wifiConnected, new CastDeviceDialog.CastDeviceListener() {
            @Override
            public void onSelectChromecast() {
                if (mMediaRouteButton != null) {
                    mMediaRouteButton.performClick();
                }
            }

            @Override
            public void onDeviceSelected(ConnectableDevice device) {
                if (device != null) {
                    DeviceHolder.getInstance().connectedDevice = device;
                    showNativeCastConnState(true);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void showSelectDisconnectDialog() {
        // Confirming clears the native connection everywhere: the flag, DeviceHolder,
        // StoragePaths.device, and a CAST_DISCONNECTED post, which this activity's own subscriber
        // also handles by hiding quick controls.
        DisconnectDialog dialog = new DisconnectDialog(this, AppConfigHolder.getInstance().chromecastAvailable, new DisconnectDialog.DisconnectDialogListener() {
            @Override
            public void onConfirm() {
                showNativeCastConnState(false);
                DeviceHolder.getInstance().connectedDevice = null;
                StoragePaths.device = null;
                EventBus.getInstance().post(PrefKeys.CAST_DISCONNECTED);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Resets shared cast state through prepareFileCast; configFileService calls it before each new
     * file is served.
     */
    public void endLastState() {
        AppConfigHolder.getInstance().prepareFileCast();
    }
}
