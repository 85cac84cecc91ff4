/*
 * Lists local audio in a tabbed pager and casts a picked track either through the Google Cast
 * framework or to a device found by Connect SDK. Connection state lives in the AppConfigHolder and
 * DeviceHolder singletons. This activity updates those flags, swaps the toolbar cast views and
 * posts EventBus events so other subscribers can follow. Picking a track runs onListener, and
 * configFileService then starts CastFileService with the phone's IP and the track's folder. After
 * 500 ms CastFileTask probes the built URL, and on success goToCast sends it to whichever kind of
 * device is connected. Cast listeners are attached only between onResume and onPause.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.audio.list.album.AlbumFragment;
import com.zalvodor.zalvodor.ui.audio.list.album.ArtistFragment;
import com.zalvodor.zalvodor.ui.audio.list.folder.FolderFragment;
import com.zalvodor.zalvodor.ui.audio.list.folder.GenreFragment;
import com.zalvodor.zalvodor.ui.audio.list.pictures.AudioFragment;
import com.zalvodor.zalvodor.common.view.image.CastStateView;
import com.zalvodor.zalvodor.ui.main.activity.CastPlayerActivity;
import com.zalvodor.zalvodor.ui.cast.dialog.CastDeviceDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.ChannelChoiceDialog;
import com.zalvodor.zalvodor.ui.common.dialog.DisconnectDialog;
import com.zalvodor.zalvodor.chromecast.player.ChromecastPlayerActivity;
import com.zalvodor.zalvodor.base.BaseActivity;
import com.zalvodor.zalvodor.service.CastFileService;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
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
import com.google.android.material.tabs.TabLayout;

import app.stats.EventBus;
import app.stats.NetworkUtil;
import app.stats.PrefKeys;
import app.stats.ResourceUtils;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.TaskRunner;
import app.stats.ToastUtils;
import app.stats.UriPathUtil;
import app.stats.ClickGuard;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;
import media.model.MediaItem;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements AudioFragment.Listener so the audio tab reports the picked track through onListener.
 */
public class CastActivity extends BaseActivity implements AudioFragment.Listener {

    /**
     * Toolbar icon that shows the not-connected or native-connected state. It is hidden while a
     * Cast session is connected, and rl_chromecast shows instead. Clicking it runs selectCast.
     */
    @BindView(R.id.daRC)
    public CastStateView iv_cast_state;

    @BindView(R.id.dckn)
    public TextView toolbar_title;

    /**
     * initChromecast wires this to the Cast framework. selectCast and the device dialog call
     * performClick on it to open the framework's route dialog.
     */
    @BindView(R.id.dAoB)
    public MediaRouteButton mMediaRouteButton;

    @BindView(R.id.dBIR)
    public RelativeLayout rl_chromecast;

    /**
     * Phone IP address, refreshed on each track pick. It goes into the cast URL and the
     * CastFileService extras, and an empty value makes configFileService return early.
     */
    public String mDeviceIpAddress = "";

    // Chromecast
    public CastContext mCastContext;

    public SessionManager mSessionManager;
    /**
     * Current Cast session. It is filled from the session manager on resume or load, set by
     * CastSessionListener on start or resume, and cleared when the matching session ends.
     */
    public CastSession mCastSession;
    /**
     * Created in initChromecast only when Play Services are available. It is added in onResume and
     * removed in onPause.
     */
    public CastStateListener mCastStateListener;
    public SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();

    /**
     * Set to true once a Cast load reports status and the player screen opens.
     */
    public boolean isClickChromeCast = false;

    /**
     * Count of failed URL probes for the current track. onListener resets it and CastFileCallback
     * increments it. The first failure rebuilds the file service, and later failures show an error
     * toast.
     */
    public int retryNum = 0;

    /**
     * Folder part of the track path, up to and including the last separator, passed to
     * CastFileService. It stays empty when the path has no separator.
     */
    public String mCastFilePath;

    /**
     * Title and cover of the last picked track, used as metadata by both cast paths.
     */
    public String mFileTitle = "";
    public String mFileCover = "";

    /**
     * Toggled by CastLaunchListener.onError3. The first such error sets it and schedules a retry;
     * the next one clears it and shows the start-player dialog.
     */
    public boolean isStartAppType = false;

    /**
     * Connect SDK media description built by nativeCastLoadMedia. If the type matches no branch
     * there, the previous value, possibly null, is reused.
     */
    public MediaInfo mediaInfo = null;

    /**
     * Each fragment field is assigned only in CastPagerAdapter.getItem when the pager creates that
     * page, and is null until then.
     */
    public AudioFragment allAudio;
    public AlbumFragment allAlbums;
    public ArtistFragment allArtist;
    public FolderFragment allFolders;
    public GenreFragment allGenres;

    /**
     * Both the cast icon and the toolbar close button are routed here.
     */
    @OnClick({R.id.daRC, R.id.dcoY})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.daRC:
                // Debounces repeated taps so that a burst of clicks opens only one dialog.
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

    /**
     * The Cast flag is checked first, so when both flags are set the route dialog wins over the
     * disconnect dialog. With neither flag set, the device picker opens.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields must be bound once super.onCreate returns, because initView and
        // initChromecast use them right away.
        super.onCreate(savedInstanceState);

        initView();
        initChromecast();
        // Records the network flag before any dialog reads it.
        showConnState();
        initTabLayout();
    }

    private void initView() {
        // Toolbar text comes from the StringCodec text table by index.
        toolbar_title.setText(StringCodec.getTexts().getText(1465));
        iv_cast_state.setVisibility(View.VISIBLE);
        iv_cast_state.setImageDrawable(ResourceUtils.getDrawable(R.drawable.g2attributed_boundary));
        // Replaces the default icon set just above when a connection already exists.
        initConnState();
    }

    private void initTabLayout() {
        TabLayout tabLayout = findViewById(R.id.dbKL);
        ViewPager viewPager = findViewById(R.id.dbkO);
        // Keeps up to four pages on each side of the current one alive, so loaded lists are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setPageTransformer(true, new PageTransformer());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state and the others stay started.
        CastPagerAdapter pagerAdapter = new CastPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        allAlbums.firstLoad();
                        break;
                    case 2:
                        allArtist.firstLoad();
                        break;
                    case 3:
                        allFolders.firstLoad();
                        break;
                    case 4:
                        allGenres.firstLoad();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initChromecast() {
        try {
            // Without Play Services the whole Cast setup is skipped. mCastContext then stays null,
            // so the resume and pause hooks do nothing.
            int isSupports = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
            if (isSupports == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();

                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        // Any state other than CONNECTED, including CONNECTING, is shown as not
                        // connected.
                        if (newState == CastState.CONNECTED) {
                            showChromeCastConnState(true);
                        } else {
                            showChromeCastConnState(false);
                        }

                        // chromecastAvailable is only set to true here, never cleared. The
                        // disconnect dialog reads it.
                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                            AppConfigHolder.getInstance().chromecastAvailable = true;
                        }
                    }
                };

                // The same availability check runs once at setup, before any state change arrives.
                if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    AppConfigHolder.getInstance().chromecastAvailable = true;
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The native connection takes priority. With a Cast session connected, the icon hides and
     * rl_chromecast shows; otherwise the default icon shows and rl_chromecast hides.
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
     * Only stores the network flag, which CastDeviceDialog receives when it opens. It runs again
     * on each EVENT_NETWORK_CHANGED.
     */
    private void showConnState() {
        boolean isWifiConnected = NetworkUtil.isConnected(this);

        AppConfigHolder.getInstance().wifiConnected = isWifiConnected;
    }

    /**
     * Swaps the icon for rl_chromecast, stores the flag, then posts EVENT_CHROMECAST_STATE so
     * other subscribers update.
     */
    private void showChromeCastConnState(boolean isConnected) {
        if (isConnected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }

        AppConfigHolder.getInstance().setChromecastConnected(isConnected);
        EventBus.getInstance().post(PrefKeys.EVENT_CHROMECAST_STATE);
    }

    /**
     * Package-visible so CastLaunchListener can call it. On false only the icon reverts, and
     * rl_chromecast visibility is left as it is.
     */
    final void showNativeCastConnState(boolean isConnected) {
        if (isConnected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
        }
        AppConfigHolder.getInstance().setNativeCastConnected(isConnected);
        EventBus.getInstance().post(PrefKeys.EVENT_NATIVE_STATE);
    }

    private void showSelectCastDialog() {
        // The device list gets the stored network flag.
        new CastDeviceDialog(CastActivity.this, AppConfigHolder.getInstance().wifiConnected, new CastDeviceDialog.CastDeviceListener() {
            @Override
            public void onSelectChromecast() {
                if (mMediaRouteButton != null) {
                    mMediaRouteButton.performClick();
                }
            }

            @Override
            public void onDeviceSelected(ConnectableDevice device) {
                // Stores the chosen device and marks native casting as connected. A null device
                // leaves all state unchanged.
                if (device != null) {
                    DeviceHolder.getInstance().connectedDevice = device;
                    showNativeCastConnState(true);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void showSelectChannelDialog() {
        showSelectCastDialog();
    }

    private void showSelectDisconnectDialog() {
        new DisconnectDialog(CastActivity.this, AppConfigHolder.getInstance().chromecastAvailable, new DisconnectDialog.DisconnectDialogListener() {
            @Override
            public void onConfirm() {
                // Clears the flag and both device references, then posts EVENT_DISCONNECTED.
                // subscribeEvents in this activity also receives that event and hides the quick
                // controls.
                showNativeCastConnState(false);
                DeviceHolder.getInstance().connectedDevice = null;
                StoragePaths.device = null;
                EventBus.getInstance().post(PrefKeys.EVENT_DISCONNECTED);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Runs first in configFileService, so every setup, retries included, calls prepareFileCast.
     */
    public void endLastState() {
        AppConfigHolder.getInstance().prepareFileCast();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners attached here are removed in onPause, so Cast callbacks arrive only while this
        // screen is in front.
        chromecastResume();
        showQuickControlsView();
    }

    @Override
    public void onPause() {
        super.onPause();
        chromecastPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.s18current_bottom;
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are handled on the main thread because the handlers may update views.
        return EventBus.getInstance().observe().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof String && TextUtils.equals((String) obj, PrefKeys.EVENT_NETWORK_CHANGED)) {
                    showConnState();
                } else if (obj instanceof String && TextUtils.equals((String) obj, PrefKeys.EVENT_SHOW_CONTROLS)) {
                    showQuickControlsView();
                } else if (obj instanceof String && TextUtils.equals((String) obj, PrefKeys.EVENT_DISCONNECTED)) {
                    hideQuickControlsView();
                }
            }
        }).subscribe(EventBus.createEmptySubscriber());
    }

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {

    }

    /**
     * Entry point from AudioFragment when a track is picked. Items without a URL are ignored.
     */
    @Override
    public void onListener(MediaItem post) {
        if (post == null || TextUtils.isEmpty(post.getUrl())) {
            return;
        }
        mFileTitle = post.getTitle();
        // getCoverUri must not return null here, or toString throws.
        mFileCover = post.getCoverUri().toString();

        mDeviceIpAddress = NetworkUtil.getIpAddress(this);
        // If the IP equals a decoded constant, a toast shows and nothing is cast.
        if (TextUtils.equals(mDeviceIpAddress, StringCodec.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShortToast(StringCodec.getTexts().getText(1486));
            return;
        }

        // A new pick starts with a fresh retry count, so CastFileCallback allows one rebuild for
        // this track.
        retryNum = 0;

        // Passes the file path when it is known; otherwise configFileService resolves the path
        // from the URI.
        configFileService(Uri.parse(post.getUrl()), post.getFilePath());
    }

    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * When no session is held, this picks up a session that is already running.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);

            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
        }
    }

    /**
     * Returns quietly when there is no session or no RemoteMediaClient, so a set Cast flag without
     * a live session casts nothing.
     */
    private void chromeCastLoadMedia(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (mCastSession == null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }

        if (mCastSession == null) {
            return;
        }

        RemoteMediaClient client = mCastSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }

        // Create the MediaMetadata.
        MediaMetadata mediaMetadata = new MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        if (!TextUtils.isEmpty(mFileTitle)) {
            mediaMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, mFileTitle);
        }

        if (!TextUtils.isEmpty(mFileCover)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(mFileCover)));
        }

        // The content type comes from a decoded constant, and the stream is marked as buffered.
        String contentType = StringCodec.decode(new byte[]{}, new byte[]{});
        com.google.android.gms.cast.MediaInfo mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(url)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(mediaMetadata)
                .build();

        // Registered before load so the status update caused by that load is caught. It
        // unregisters itself, so only the first update opens ChromecastPlayerActivity.
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(CastActivity.this, ChromecastPlayerActivity.class);
                startActivity(intent);
                client.unregisterCallback(this);
            }
        });

        // Starts playback at once from position 0.
        client.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0).build());
    }

    // Native
    final void configFileService(Uri content_uri, String share_file) {
        // The reset runs even when the method returns early below.
        endLastState();

        String file_path = share_file;
        // An empty share_file, as on CastFileCallback's retry, makes the path come from the URI
        // instead.
        if (TextUtils.isEmpty(file_path)) {
            file_path = UriPathUtil.getPathFromUri(this, content_uri);
        }

        String url = "";
        // Cleared first, so a path without the separator leaves it empty and the early return
        // below fires.
        mCastFilePath = "";

        if (!TextUtils.isEmpty(file_path) && file_path.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
            // Splits at the last separator. If it sits at index 14 of a 24-character path,
            // mCastFilePath keeps characters 0 to 14 and the file name is characters 15 to 23.
            int pathNum = file_path.lastIndexOf(StringCodec.decode(new byte[]{}, new byte[]{}));
            mCastFilePath = file_path.substring(0, pathNum + 1);
            String mCastFile = file_path.substring(pathNum + 1, file_path.length());
            // The URL is built from decoded pieces around the IP, CastFileService.PORT and the
            // file name.
            url = StringCodec.decode(new byte[]{}, new byte[]{}) + mDeviceIpAddress + StringCodec.decode(new byte[]{}, new byte[]{})
                    + CastFileService.PORT + StringCodec.decode(new byte[]{}, new byte[]{}) + mCastFile;
        }

        // url stays empty only when mCastFilePath does, so past this check CastFileTask always
        // gets a built URL.
        if (TextUtils.isEmpty(mDeviceIpAddress) || TextUtils.isEmpty(mCastFilePath)) {
            return;
        }
        Intent intent = new Intent(this, CastFileService.class);
        intent.putExtra(CastFileService.EXTRA_IP, mDeviceIpAddress);
        intent.putExtra(CastFileService.EXTRA_PATH, mCastFilePath);
        startService(intent);

        // Gives CastFileService 500 ms before CastFileTask probes the URL. The callback then
        // either casts or retries.
        TaskRunner.runOnMainDelayed(new CastFileTask(this, url, content_uri), 500);
    }

    /**
     * Called by CastFileCallback after a successful probe. With no connection the device picker
     * opens instead, and this url is not cast.
     */
    final void goToCast(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (AppConfigHolder.getInstance().nativeCastConnected || AppConfigHolder.getInstance().chromecastConnected) {
            playChromeCast(url);
        } else {
            showSelectChannelDialog();
        }
    }

    /**
     * Dispatches to either cast path. The Cast path is preferred when both flags are set, and the
     * native path always uses TYPE_AUDIO.
     */
    public void playChromeCast(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppConfigHolder.getInstance().prepareFileCast();
        if (AppConfigHolder.getInstance().chromecastConnected) {
            chromeCastLoadMedia(url);
        } else if (AppConfigHolder.getInstance().nativeCastConnected) {
            nativeCastLoadMedia(url, StoragePaths.TYPE_AUDIO);
        }
    }

    /**
     * Needs a stored device that has the MediaPlayer capability. Any exception while building or
     * launching is swallowed.
     */
    private void nativeCastLoadMedia(String videoUrl, String type) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        final ConnectableDevice device = DeviceHolder.getInstance().connectedDevice;
        if (device == null) {
            return;
        }
        try {
            if (device.getCapability(MediaPlayer.class) == null) {
                return;
            }
            // The video, audio and image branches each build MediaInfo with a MIME type from a
            // decoded constant. The track title serves as both title and description.
            if (TextUtils.equals(StoragePaths.TYPE_VIDEO, type)
                    || TextUtils.equals(StoragePaths.TYPE_ONLINE_VIDEO, type)
                    || TextUtils.equals(StoragePaths.TYPE_LOCAL_VIDEO, type)) {
                mediaInfo = new MediaInfo.Builder(videoUrl, StringCodec.decode(new byte[]{}, new byte[]{}))
                        .setTitle(mFileTitle).setDescription(mFileTitle).build();
            } else if (TextUtils.equals(StoragePaths.TYPE_AUDIO, type)) {
                mediaInfo = new MediaInfo.Builder(videoUrl, StringCodec.decode(new byte[]{}, new byte[]{}))
                        .setTitle(mFileTitle).setDescription(mFileTitle).build();
            } else if (TextUtils.equals(StoragePaths.TYPE_IMAGE, type)) {
                mediaInfo = new MediaInfo.Builder(videoUrl, StringCodec.decode(new byte[]{}, new byte[]{}))
                        .setTitle(mFileTitle).setDescription(mFileTitle).build();
            }

            // Devices whose connected service names contain the literal checked here get a channel
            // choice: channel 1 plays with looping on, channel 2 with looping off. Other devices
            // play without looping.
            if (!TextUtils.isEmpty(device.getConnectedServiceNames()) && device.getConnectedServiceNames().contains("Roku")) {
                ChannelChoiceDialog channelChoiceDialog = new ChannelChoiceDialog(this, new ChannelChoiceDialog.ChannelChoiceListener() {
                    @Override
                    public void onChannel1Selected() {
                        playMedia(mediaInfo, device, videoUrl, true);
                    }

                    @Override
                    public void onChannel2Selected() {
                        playMedia(mediaInfo, device, videoUrl, false);

                    }
                });
                channelChoiceDialog.show();
            } else {
                playMedia(mediaInfo, device, videoUrl, false);
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Stores the device and opens CastPlayerActivity only if it exposes MediaControl; the long
     * toast shows in either case. CastLaunchListener and PlayStateCheck both call this.
     */
    final void noticeCastSuccess(ConnectableDevice device) {
        if (device != null && device.getCapability(MediaControl.class) != null && device.getCapability(MediaControl.class).getMediaControl() != null) {
            StoragePaths.device = device;
            CastPlayerActivity.startMyActivity(this, "");
        }
        ToastUtils.showLongToast(StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The toast is skipped when the lowercased service name equals a decoded constant. A null
     * device gives an empty name, so the toast shows.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device) {
        String deviceName = "";
        if (device != null) {
            deviceName = device.getConnectedServiceNames();
        }

        if (TextUtils.isEmpty(deviceName) || !TextUtils.equals(deviceName.toLowerCase(), StringCodec.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showLongToast(StringCodec.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        }
    }

    /**
     * shouldLoop is carried in CastLaunchListener's retry field, so RetryPlayTask and the
     * start-player dialog replay with the same flag. A missing MediaPlayer capability throws, and
     * the exception is swallowed.
     */
    final void playMedia(MediaInfo mediaInfo, ConnectableDevice device, String videoUrl, boolean shouldLoop) {
        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, shouldLoop, new CastLaunchListener(this, device, mediaInfo, videoUrl, shouldLoop));
        } catch (Exception ignore) {
        }
    }

    /**
     * Keeps mCastSession current for chromeCastLoadMedia. The other callbacks do nothing.
     */
    public class CastSessionListener implements SessionManagerListener<CastSession> {

        public CastSessionListener() {
        }

        @Override
        public void onSessionStarting(CastSession castSession) {

        }

        @Override
        public void onSessionStarted(CastSession castSession, String s) {
            mCastSession = castSession;
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int i) {

        }

        @Override
        public void onSessionEnding(CastSession castSession) {

        }

        @Override
        public void onSessionEnded(CastSession castSession, int i) {
            // Clears the field only when it is the held session, so an end event for another
            // session does not drop the current one.
            if (castSession == mCastSession) {
                mCastSession = null;
            }
        }

        @Override
        public void onSessionResuming(CastSession castSession, String s) {

        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean b) {
            mCastSession = castSession;
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int i) {

        }

        @Override
        public void onSessionSuspended(CastSession castSession, int i) {

        }
    }

    // fragment
    public class CastPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * One title per tab. getCount follows this array's length, so a page exists only where a
         * title is listed.
         */
        public final String[] pageTitles = {StringCodec.decode(new byte[]{}, new byte[]{})};

        public CastPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 4 return a plain empty Fragment.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new AudioFragment();
                    allAudio = (AudioFragment) fragment;
                    if (fragment != null) {
                        // Only the audio page reports picks back to this activity.
                        allAudio.setListener(CastActivity.this);
                    }
                    break;
                case 1:
                    fragment = new AlbumFragment();
                    allAlbums = (AlbumFragment) fragment;
                    break;
                case 2:
                    fragment = new ArtistFragment();
                    allArtist = (ArtistFragment) fragment;
                    break;
                case 3:
                    fragment = new FolderFragment();
                    allFolders = (FolderFragment) fragment;
                    break;
                case 4:
                    fragment = new GenreFragment();
                    allGenres = (GenreFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }
}
