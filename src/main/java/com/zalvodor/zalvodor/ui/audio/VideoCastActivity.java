/*
 * Lists device videos by folder and casts a chosen video to a Google Cast receiver or to a Connect
 * SDK device. A folder spinner fills the RecyclerView, and a tap on a row's cast action runs
 * castVideo, which passes the file's path to configFileService. That method starts CastFileService
 * on the phone's IP address and the file's directory, probes the built URL after 500 ms, and on
 * success hands it to goToCast. Connection state is shared through AppConfigHolder, DeviceHolder
 * and EventBus, and the cast icon is kept in step with it. Cast listeners are added in onResume
 * and removed in onPause, and the Cast context exists only when Play Services are available.
 */
package com.zalvodor.zalvodor.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalvodor.zalvodor.ui.media.adapter.video.VideoAdapter;
import com.zalvodor.zalvodor.adfg.osje.nciu.videos.VideoDialog;
import com.zalvodor.zalvodor.adfg.osje.nciu.videos.VideoListFragment;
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
import lib.media.store.MediaRepository;
import lib.media.store.MediaType;
import lib.media.store.model.FolderItem;
import lib.media.store.model.Video;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoCastActivity extends BaseActivity {

    @BindView(R.id.dckn)
    public TextView toolbar_title;

    @BindView(R.id.daRC)
    public CastStateView iv_cast_state;

    @BindView(R.id.dAoB)
    public MediaRouteButton mMediaRouteButton;

    @BindView(R.id.dBIR)
    public RelativeLayout rl_chromecast;

    /**
     * Stays null when Play Services are unavailable or setup throws, so every later Cast call
     * first checks it.
     */
    public CastContext mCastContext;
    public SessionManager mSessionManager;
    public CastStateListener mCastStateListener;
    /**
     * The current Cast session, kept by SessionListener and refilled from the SessionManager on
     * resume or before loading media.
     */
    public CastSession mCastSession;
    /**
     * Set to true once a receiver reports status after a load, just before the Cast player screen
     * opens.
     */
    public boolean isClickChromeCast;
    /**
     * mCastFilePath is the served directory prefix worked out in configFileService.
     * mDeviceIpAddress is the phone's address, read in castVideo and used both to start the file
     * service and to build the cast URL.
     */
    public String mCastFilePath, mDeviceIpAddress = "";

    /**
     * Logic for the Cast Session
     */
    public SessionManagerListener<CastSession> mSessionManagerListener =
            new SessionListener();

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.x16shovel_update;
    }


    public RecyclerView video_recycler;
    public ArrayList<Video> allVideos;
    public Spinner folder_selector;

    /**
     * Sets up the video list with a vertical LinearLayoutManager and an item-view cache of 20. The
     * list is filled only when the folder spinner reports a selection.
     */
    private void initRv(){


        // INIT RECYCLERVIEW
        video_recycler = findViewById(R.id.dcIP);
        video_recycler.hasFixedSize();
        video_recycler.setHasFixedSize(true);
        video_recycler.setItemViewCacheSize(20);
        video_recycler.setDrawingCacheEnabled(true);
        video_recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // set layout manager for the recyclerview
        video_recycler.setLayoutManager(layoutManager);
        // START WITH AN EMPTY VIDEO LIST
        allVideos = new ArrayList<>();

        // SETUP DISPLAY FOR FOLDERS
        setupFolderSelector();
    }

    /**
     * Counts failed probes of the cast URL since the last castVideo call, which resets it to 0.
     * The first failure triggers a single rebuild and any later one shows a toast.
     */
    public int retryNum = 0;
    /**
     * Title and cover of the video being cast. Both cast paths read them when they build media
     * metadata.
     */
    public String mFileTitle = "";
    public String mFileCover = "";
    // Play selected video
    private void playVideo(int position) {
        /*
         * Open this video in detail view
         */

        //  OPEN THE FRAGMENT TO VIEW THE VIDEOS
        VideoListFragment videoListFragment = new VideoListFragment();
        // The fragment gets the whole current list and the start index, so it can page from the
        // chosen video. addToBackStack lets Back return to this list.
        videoListFragment.setVideosData(allVideos, position);

        Transition transition = TransitionInflater.from(VideoCastActivity.this)
                .inflateTransition(android.R.transition.explode);
        videoListFragment.setEnterTransition(transition);
        videoListFragment.setExitTransition(transition);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dbLF, videoListFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sets the title and default cast icon, then applies the connection state already held in
     * AppConfigHolder, since a device may still be connected from another screen.
     */
    private void initView() {
        toolbar_title.setText(StringCodec.strings().get(1528));

        iv_cast_state.setVisibility(View.VISIBLE);
        iv_cast_state.setImageDrawable(ResourceUtils.getDrawable(R.drawable.g2attributed_boundary));

        initConnState();
    }


    /**
     * Returns early without a CastContext when Play Services are not usable, which leaves the
     * lifecycle hooks doing nothing. The listener switches the icon between the two connection
     * layouts on every state change. chromecastAvailable is only ever set to true here, both on
     * each change and once at setup.
     */
    private void initChromecast(){
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(
                    VideoCastActivity.this) != ConnectionResult.SUCCESS) {
                return;
            }
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
            mCastContext = CastContext.getSharedInstance(VideoCastActivity.this);
            mSessionManager = mCastContext.getSessionManager();
            mCastStateListener = new CastStateListener() {
                @Override
                public void onCastStateChanged(int i) {

                    if (i == CastState.CONNECTED) {
                        showChromeCastConnState(true);
                    } else {
                        showChromeCastConnState(false);
                    }

                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                        AppConfigHolder.getInstance().chromecastAvailable = true;
                    }
                }
            };
            if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                AppConfigHolder.getInstance().chromecastAvailable = true;
            }
        } catch (Exception e) {

        }
    }

    /**
     * When connected, the native cast icon is hidden and the Cast layout is shown, and the reverse
     * when not. The new state is stored globally and CHROMECAST_CHANGED is posted so other screens
     * can react.
     */
    private void showChromeCastConnState(boolean isConnected) {
        if(isConnected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }

        AppConfigHolder.getInstance().setChromecastConnected(isConnected);
        EventBus.getInstance().post(PrefKeys.CHROMECAST_CHANGED);
    }

    /**
     * Unlike the Cast variant, disconnecting only swaps the icon image and leaves visibility as it
     * is. The state is stored and NATIVE_CHANGED is posted.
     */
    final void showNativeCastConnState(boolean isConnected) {
        if(isConnected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
        }

        AppConfigHolder.getInstance().setNativeCastConnected(isConnected);
        EventBus.getInstance().post(PrefKeys.NATIVE_CHANGED);
    }

    /**
     * A native connection wins over a Cast connection when both flags are set. With neither, the
     * default icon is shown and the Cast layout hidden.
     */
    private void initConnState() {
        if(AppConfigHolder.getInstance().nativeCastConnected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else if(AppConfigHolder.getInstance().chromecastConnected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }
    }

    /**
     * Only records whether Wi-Fi is up. The device dialog later reads the value, and it is
     * refreshed on CONN_STATE_CHANGED events.
     */
    private void showConnState() {
        boolean isWifi = NetworkUtil.isWifiConnected(this);
        AppConfigHolder.getInstance().wifiConnected = isWifi;
    }

    /**
     * Position 0 of the spinner is a synthetic folder whose name comes from StringCodec, followed
     * by the repository's video folders. folderNames and finalFolders share indexes, so a spinner
     * position maps straight to its folder. A Spinner reports its first selection on its own,
     * which fills the list with the first entry.
     */
    private void setupFolderSelector() {
        // SETUP FOLDER DROP DOWN
        // INIT FOLDER SELECTOR
        folder_selector = findViewById(R.id.dbhT);

        // GET FOLDERS FROM REPO
        ArrayList<FolderItem> folders = new ArrayList<>();
        // ADD ADDITIONAL ALL VIDEOS FOLDER TO THE LIST
        FolderItem allVideosFolder = new FolderItem(StringCodec.getText(new byte[]{}, new byte[]{}), StringCodec.getText(new byte[]{}, new byte[]{}));
        folders.add(allVideosFolder);

        // ADD ALL SYSTEM VIDEOS TO THE LIST
        folders.addAll(MediaRepository.getInstance(this).getFolders(MediaType.VIDEO));

        // GRAB ONLY THE NAMES FROM THE FOLDERS
        final ArrayList<String> folderNames = new ArrayList<String>();
        for (int i = 0; i < folders.size(); i++) {
            folderNames.add(folders.get(i).getName());
        }
        ArrayAdapter folderAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, folderNames);
        folder_selector.setAdapter(folderAdapter);

        final ArrayList<FolderItem> finalFolders = folders;
        folder_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The synthetic first entry is recognised by its name and loads every device
                // video. Any other position uses that folder's own videos.
                if (folderNames.get(position).equals(StringCodec.getText(new byte[]{}, new byte[]{}))) {

                    //  GET ALL VIDEOS ON DEVICE
                    allVideos = MediaRepository.getInstance(VideoCastActivity.this).getVideos(MediaType.VIDEO);

                    // SETUP AND DISPLAY ALL VIDEOS
                    setUpAndDisplayVideos();
                } else {
                    // POPULATE LIST WITH VIDEOS IN THIS FOLDER
                    allVideos = finalFolders.get(position).getVideos();

                    // SETUP AND DISPLAY ALL VIDEOS
                    setUpAndDisplayVideos();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A new adapter is built for each folder selection. The click callbacks index into allVideos,
     * which is the same list the adapter was given.
     */
    private void setUpAndDisplayVideos() {
        // SETUP ADAPTER WITH VALUES
        // SET VIDEO CLICK LISTENER
        VideoAdapter.OnVideoActionListener onVideoActionListener = new VideoAdapter.OnVideoActionListener() {
            @Override
            public void onVideoClick(int position) {
                // show videoInfo popup for selected video
                showVideoInfo(allVideos.get(position));
            }

            @Override
            public void onCastClick(int position) {
                // cast click
                castVideo(position);
            }
        };
        VideoAdapter adapter = new VideoAdapter(this, allVideos, onVideoActionListener);
        video_recycler.setAdapter(adapter);
    }

    // Serve the selected video and cast it
    private void castVideo(int inx) {
        // Only the upper bound is checked, because positions come from the adapter over this same
        // list.
        if (inx >= allVideos.size()) return;

        Video item = allVideos.get(inx);
        if (item == null || (item != null && TextUtils.isEmpty(item.getUrl()))) {
            return;
        }

        mFileTitle = item.getTitle();
        // The video's own URL is used as the cover image sent with the metadata.
        mFileCover = item.getUrl().toString();

        mDeviceIpAddress = NetworkUtil.getIpAddress(this);
        // Casting stops with a toast when the reported IP equals the StringCodec text, because the
        // served URL needs a usable address.
        if (TextUtils.equals(mDeviceIpAddress, StringCodec.getText(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShortToast(StringCodec.strings().get(1486));
            return;
        }
        retryNum = 0;
        configFileService(Uri.parse(item.getUrl()), item.getFilePath());
    }

    /**
     * Alternates on each onError3 callback: false means retry after a delay, and true means show
     * the start-player dialog next.
     */
    public boolean isStartAppType = false;

    /**
     * Picking the Cast entry opens the MediaRouteButton's route chooser. Picking a Connect SDK
     * device stores it in DeviceHolder and marks the native connection. Cancelling changes
     * nothing.
     */
    private void showSelectCastDialog() {
        CastDeviceDialog castDeviceDialog = new CastDeviceDialog(this, AppConfigHolder.getInstance().wifiConnected, new CastDeviceDialog.CastDeviceListener() {
            @Override
            public void onSelectChromecast() {
                if(mMediaRouteButton != null) {
                    mMediaRouteButton.performClick();
                }
            }

            @Override
            public void onDeviceSelected(ConnectableDevice device) {
                if(device != null) {
                    DeviceHolder.getInstance().connectedDevice = device;

                    showNativeCastConnState(true);
                }
            }

            @Override
            public void onCancel() {

            }
        });

        castDeviceDialog.show();
    }

    private void showSelectChannelDialog() {
        showSelectCastDialog();
    }

    /**
     * Confirming clears the device from DeviceHolder and StoragePaths and posts HIDE_CONTROLS,
     * which this screen's subscriber handles by hiding the quick controls.
     */
    private void showSelectDisconnectDialog() {
        DisconnectDialog disconnectDialog = new DisconnectDialog(this, AppConfigHolder.getInstance().chromecastAvailable, new DisconnectDialog.DisconnectDialogListener() {
            @Override
            public void onConfirm() {
                showNativeCastConnState(false);
                DeviceHolder.getInstance().connectedDevice = null;
                StoragePaths.device = null;
                EventBus.getInstance().post(PrefKeys.HIDE_CONTROLS);
            }

            @Override
            public void onCancel() {

            }
        });

        disconnectDialog.show();
    }

    /**
     * The fast-click guard applies only to the cast icon, so repeated taps cannot open stacked
     * dialogs. The other id closes the screen.
     */
    @OnClick({R.id.dcoY, R.id.daRC})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.daRC:
                if(ClickGuard.isFastClick()) {
                    break;
                }
                selectCast();
                break;
            case R.id.dcoY:
                finish();
                break;
        }
    }

    /**
     * With Cast connected, clicking the route button opens its controller. With a native device it
     * offers a disconnect, and with nothing connected it lets the user pick a device.
     */
    private void selectCast() {
        if(AppConfigHolder.getInstance().chromecastConnected) {
            if(mMediaRouteButton != null) {
                mMediaRouteButton.performClick();
            }
        } else if(AppConfigHolder.getInstance().nativeCastConnected){
            showSelectDisconnectDialog();
        } else {
            showSelectChannelDialog();
        }
    }

    public void endLastState() {
        AppConfigHolder.getInstance().prepareFileCast();
    }

    /**
     * Tracks the active Cast session. onSessionEnded clears the field only when the ending session
     * is the one held, so a late end event cannot wipe a newer session.
     */
    private class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (session == mCastSession) {
                mCastSession = null;
            }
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
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        chromecastPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        chromecastResume();
        showQuickControlsView();
    }

    /**
     * Listeners are paired with chromecastResume so the activity does not get Cast callbacks while
     * it is not in the foreground.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Listeners are registered again on every resume. A session started elsewhere is picked up
     * from the SessionManager when none is held.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(VideoCastActivity.this).
                        getSessionManager().getCurrentCastSession();
            }
        }
    }

    /**
     * prepareFileCast runs before dispatch. Cast takes priority over a native device when both are
     * flagged, and with neither flagged nothing happens.
     */
    public void playChromeCast(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        AppConfigHolder.getInstance().prepareFileCast();
        if(AppConfigHolder.getInstance().chromecastConnected) {
            chromeCastLoadMedia(url);
        } else if(AppConfigHolder.getInstance().nativeCastConnected) {
            nativeCastLoadMedia(url);
        }
    }

    /**
     * The session is refetched when none is held, and loading is skipped when no session or remote
     * client exists.
     */
    private void chromeCastLoadMedia(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        if (mCastSession == null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }
        if (mCastSession == null) {
            return;
        }

        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        int mediaType = 2;
        MediaMetadata mMediaMetadata = new MediaMetadata(mediaType);

        if(!TextUtils.isEmpty(mFileTitle)) {
            mMediaMetadata.putString(MediaMetadata.KEY_TITLE, mFileTitle);
        }

        if(!TextUtils.isEmpty(mFileCover)) {
            mMediaMetadata.addImage(new WebImage(Uri.parse(mFileCover)));
        }

        // The media is sent as a buffered stream with the title and cover gathered in castVideo.
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(StringCodec.getText(new byte[]{}, new byte[]{}))
                .setMetadata(mMediaMetadata)
                .build();

        // Registered before load so the first status update after the request opens the Cast
        // player screen. The callback then unregisters itself, so the screen opens only once per
        // load.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;

                Intent intent = new Intent(VideoCastActivity.this, ChromecastPlayerActivity.class);
                startActivity(intent);

                remoteMediaClient.unregisterCallback(this);
            }
        });

        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0).build());
    }

    /**
     * Resets the previous cast state before a new file is served. When no path is given, it is
     * derived from the URI, which the retry relies on by passing an empty path.
     */
    final void configFileService(Uri uri, String path) {
        endLastState();

        if(TextUtils.isEmpty(path)) {
            path = UriPathUtil.getPathFromUri(this, uri);
        }
        mCastFilePath = "";
        String castUrl = "";
        // The path is split at the last occurrence of a StringCodec marker. For example, if it
        // sits at index 9, fileIndex is 10, mCastFilePath is characters 0 to 9 and validFile is
        // everything from 10 on. Without the marker, mCastFilePath stays empty and the method
        // returns before starting the service.
        if (!TextUtils.isEmpty(path) && path.contains(StringCodec.getText(new byte[]{}, new byte[]{}))) {
            int fileIndex = path.lastIndexOf(StringCodec.getText(new byte[]{}, new byte[]{})) + 1;
            mCastFilePath = path.substring(0, fileIndex);

            int validStart = path.length();

            String downloadedFile = path;
            String validFile = downloadedFile.substring(fileIndex, validStart);

            String urlStart = StringCodec.getText(new byte[]{}, new byte[]{});
            String ip = mDeviceIpAddress;
            String afterIp = StringCodec.getText(new byte[]{}, new byte[]{});
            String root = CastFileService.PORT;

            // The URL joins the phone IP, the service port and the file name, so the receiver
            // fetches the file from CastFileService running on this device.
            castUrl = urlStart + ip + afterIp + root + StringCodec.getText(new byte[]{}, new byte[]{}) + validFile;

        }

        if (TextUtils.isEmpty(mDeviceIpAddress) || TextUtils.isEmpty(mCastFilePath)) {
            return;
        }

        final String finalCastUrl = castUrl;
        final Uri finalUri = uri;

        Intent intent = new Intent(this, CastFileService.class);
        intent.putExtra(CastFileService.EXTRA_IP, mDeviceIpAddress);
        intent.putExtra(CastFileService.EXTRA_PATH, mCastFilePath);
        startService(intent);

        // The 500 ms delay gives the started service time to begin listening before the URL is
        // probed. On success the URL goes to goToCast. The first failure (retryNum 1) rebuilds the
        // path from the URI and probes again, and a second failure (retryNum 2) shows the error
        // toast.
        TaskRunner.runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                StatusHelper.requestResult(finalCastUrl, new StatusHelper.ResultCallback() {
                    @Override
                    public void onSuccess(int statusCode, String result) {
                        goToCast(finalCastUrl);
                    }

                    @Override
                    public void onFailure(int statusCode, String result) {
                        retryNum++;
                        if(retryNum == 1) {
                            configFileService(finalUri, "");
                        }

                        if (retryNum > 1) {
                            ToastUtils.showShortToast(StringCodec.strings().get(478) + StringCodec.getText(new byte[]{15}, new byte[]{47, 91}) + StringCodec.strings().get(557));
                        }
                    }
                });
            }
        }, 500L);
    }

    /**
     * With a device already connected, the URL plays at once. Otherwise only the device picker is
     * shown.
     */
    final void goToCast(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        if (AppConfigHolder.getInstance().nativeCastConnected || AppConfigHolder.getInstance().chromecastConnected) {
            playChromeCast(url);
        } else {
            showSelectChannelDialog();
        }
    }


    /**
     * Events are handled on the main thread. Only three string keys are acted on and every other
     * event is ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        return EventBus.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if(object instanceof String && TextUtils.equals((String)object, PrefKeys.CONN_STATE_CHANGED)) {
                            showConnState();
                        } else if(object instanceof String && TextUtils.equals((String)object, PrefKeys.SHOW_CONTROLS)) {
                            showQuickControlsView();
                        } else if(object instanceof String && TextUtils.equals((String)object, PrefKeys.HIDE_CONTROLS)) {
                            hideQuickControlsView();
                        }
                    }
                })
                .subscribe(EventBus.createEmptySubscriber());
    }

    /**
     * The device is stored and the native player screen opened only when it exposes a media
     * control. The toast shows either way.
     */
    final void noticeCastSuccess(ConnectableDevice device) {
        if(device != null) {
            if(device.getCapability(MediaControl.class) != null) {
                if(device.getCapability(MediaControl.class).getMediaControl() != null) {
                    StoragePaths.device = device;
                    CastPlayerActivity.startMyActivity(this, "");
                }
            }
        }

        ToastUtils.showLongToast(StringCodec.getText(new byte[]{}, new byte[]{}));
    }

    /**
     * The failure toast is suppressed when the lowercased service names equal a StringCodec text.
     * Otherwise the error message is appended. A null device gives empty names and the toast
     * shows.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device) {
        String deviceServers = "";
        if(device != null) {
            deviceServers = device.getConnectedServiceNames();
        }

        if(!TextUtils.isEmpty(deviceServers) && TextUtils.equals(deviceServers.toLowerCase(), StringCodec.getText(new byte[]{}, new byte[]{}))) {
            return;
        }

        ToastUtils.showLongToast(StringCodec.getText(new byte[]{}, new byte[]{}) + error.getMessage());
    }

    /**
     * Nothing happens when no device is stored or it lacks the MediaPlayer capability. Devices
     * whose service names contain a specific service get a dialog whose first choice plays with
     * loop set to true and second with false. Other devices play with loop set to false.
     */
    private void nativeCastLoadMedia(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        final ConnectableDevice device = DeviceHolder.getInstance().connectedDevice;
        if(device == null) {
            return;
        }

        try {
            if(device.getCapability(MediaPlayer.class) != null) {
                final com.connectsdk.core.MediaInfo mediaInfo = new com.connectsdk.core.MediaInfo.Builder(url, StringCodec.getText(new byte[]{}, new byte[]{})).setTitle(mFileTitle).setDescription(mFileTitle).build();

                if(!TextUtils.isEmpty(device.getConnectedServiceNames()) && device.getConnectedServiceNames().contains("Roku")) {
                    ChannelChoiceDialog choiceDialog = new ChannelChoiceDialog(this, new ChannelChoiceDialog.ChannelChoiceListener() {
                        @Override
                        public void onChannel1Selected() {
                            playMedia(mediaInfo, device, url, true);
                        }

                        @Override
                        public void onChannel2Selected() {
                            playMedia(mediaInfo, device, url, false);
                        }
                    });

                    choiceDialog.show();
                } else {
                    playMedia(mediaInfo, device, url, false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * onSuccess opens the native player and marks the connection. onError asks the device for its
     * play state and still counts the cast a success when it is neither Unknown nor Idle, and
     * otherwise reports the original error. onError2 marks the device disconnected and shows the
     * single-channel dialog.
     */
    final void playMedia(final com.connectsdk.core.MediaInfo mediaInfo, final ConnectableDevice device, final String url, final boolean loop) {
        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, loop, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                    noticeCastSuccess(device);
                    showNativeCastConnState(true);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    final ConnectableDevice connectableDevice = device;
                    final ServiceCommandError serviceCommandError = error;

                    if(connectableDevice != null && connectableDevice.getMediaControl() != null) {
                        connectableDevice.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                            @Override
                            public void onSuccess(MediaControl.PlayStateStatus object) {
                                if(object != MediaControl.PlayStateStatus.Unknown && object != MediaControl.PlayStateStatus.Idle) {
                                    noticeCastSuccess(connectableDevice);
                                } else {
                                    noticeCastFail(serviceCommandError, connectableDevice);
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                noticeCastFail(serviceCommandError, connectableDevice);
                            }
                        });
                    } else {
                        noticeCastFail(error, device);
                    }
                }

                @Override
                public void onError2() {
                    showNativeCastConnState(false);
                    new SingleChannelDialog(VideoCastActivity.this).show();
                }

                // On the first onError3 call the flag is set and playback is retried after 3000
                // ms. If that retry ends in onError3 again, the flag is reset and the user is
                // asked to start the player, whose onStart retries. The next failure cycle then
                // begins with a delayed retry again.
                @Override
                public void onError3() {
                    // retry once after a delay, then ask the user to start the player
                    if (!isStartAppType) {
                        isStartAppType = true;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playMedia(mediaInfo, device, url, loop);
                            }
                        }, 3000);
                    } else {
                        isStartAppType = false;
                        new StartPlayerDialog(VideoCastActivity.this, new StartPlayerDialog.StartPlayerListener() {
                            @Override
                            public void onStart() {
                                playMedia(mediaInfo, device, url, loop);
                            }

                            @Override
                            public void onCancelled() {

                            }
                        }).show();
                    }
                }
            });
        } catch (Exception e) {
            // ignore this exception
        }
    }

    private void showVideoInfo(Video video) {
        // show popup with the details of the video
        VideoDialog dialog = new VideoDialog();
        dialog.setVideo(video);
        dialog.show(getSupportFragmentManager(), StringCodec.getText(new byte[]{}, new byte[]{}));
    }

    /**
     * Rounds the screen width in dp divided by the column width to the nearest int. For example,
     * 1080 px at density 2.625 is about 411.4 dp, and with 120 dp columns 3.43 + 0.5 gives 3.
     */
    public int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) ((screenWidthDp / columnWidthDp) + 0.5); // +0.5 for correct rounding to int.
    }

    /**
     * initView runs before initChromecast, so the icon already shows stored state before Cast
     * listeners exist. initRv runs last, and its spinner setup loads the first folder's videos.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initChromecast();
        showConnState();
        initRv();
    }


}
