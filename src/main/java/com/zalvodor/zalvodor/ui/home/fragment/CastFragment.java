/*
 * Lets the user cast local photos, video and audio, IPTV streams or web addresses either to a
 * Google Cast receiver or to a device reached through ConnectSDK, here called native cast.
 * Connection flags live in the AppConfigHolder singleton and the chosen ConnectSDK device lives in
 * DeviceHolder. The status views are refreshed from string events posted on EventBus, and the Cast
 * state and session listeners are registered only between onResume and onPause. A requested URL
 * waits in StoragePaths.pendingUrl, with its type in netVideoType, until a device connects.
 * playChromeCast then sends it to Google Cast if that is connected, and otherwise to the native
 * device.
 */
package com.zalvodor.zalvodor.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.image.StateImageView;
import com.zalvodor.zalvodor.ui.main.activity.CastPlayerActivity;
import com.zalvodor.zalvodor.ui.view.dialog.AddressInputDialog;
import com.zalvodor.zalvodor.ui.cast.dialog.CastDeviceDialog;
import com.zalvodor.zalvodor.ui.cast.dialog.ChannelSelectDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.ChannelChoiceDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.SingleChannelDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.StartPlayerDialog;
import com.zalvodor.zalvodor.ui.common.dialog.DisconnectDialog;
import com.zalvodor.zalvodor.chromecast.player.ChromecastPlayerActivity;
import com.zalvodor.zalvodor.base.BaseFragment;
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

import app.stats.ClickGuard;
import app.stats.EventBus;
import app.stats.EventReporter;
import app.stats.NetworkUtil;
import app.stats.PrefKeys;
import app.stats.ResourceUtils;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.ToastUtils;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Dialog callbacks, Cast callbacks and the event bus all read and write these public fields, so a
 * value can change between the user action and the callback that consumes it.
 */
public class CastFragment extends BaseFragment {
    /**
     * Receives the media type when the user picks a local file category; while it is null,
     * phoneFileCast prepares the cast but opens nothing.
     */
    public FileOpenListener listener;

    @BindView(R.id.danX)
    public StateImageView iv_wifi_state;
    @BindView(R.id.daCe)
    public StateImageView iv_cast_state;

    @BindView(R.id.dbcI)
    public TextView tv_wifi_name;
    @BindView(R.id.dczO)
    public TextView tv_home_title;
    @BindView(R.id.dAQY)
    public TextView tv_cast_image;
    @BindView(R.id.dAey)
    public TextView tv_cast_web;
    @BindView(R.id.dCDC)
    public TextView tv_cast_video;
    @BindView(R.id.dcEW)
    public TextView tv_cast_audio;
    @BindView(R.id.dBfX)
    public TextView tv_iptv;
    @BindView(R.id.dBQX)
    public TextView tv_tip1;
    @BindView(R.id.daAn)
    public View mFakeStatusBar;
    @BindView(R.id.daKS)
    public View view_chromecast_cover;
    @BindView(R.id.dAoB)
    public MediaRouteButton mMediaRouteButton;
    @BindView(R.id.dBIR)
    public RelativeLayout rl_chromecast;

    /**
     * Created once so that chromecastResume and chromecastPause add and remove the same instance;
     * removing a listener needs the identical reference.
     */
    public SessionManagerListener<CastSession> mSessionManagerListener = new SessionCallback();
    /**
     * Set only by initChromecast when Play services are available, or lazily by
     * chromeCastLoadMedia.
     */
    public SessionManager mSessionManager;
    /**
     * Stays null when Play services are missing, which turns chromecastResume and chromecastPause
     * into no-ops.
     */
    public CastContext mCastContext;
    /**
     * Set when a session starts or resumes and when chromecastResume finds an existing session;
     * cleared only when the ending session is this same one.
     */
    public CastSession mCastSession;
    /**
     * Null until initChromecast succeeds; it is registered in onResume and removed in onPause.
     */
    public CastStateListener mCastStateListener;
    /**
     * Alternates onError3 handling: false means the next onError3 retries automatically after a
     * delay, and true means it asks the user instead.
     */
    public boolean isStartAppType = false;
    /**
     * Built by nativeCastLoadMedia and kept in a field so the Roku channel-choice callbacks, which
     * run later, can pass it to playMedia.
     */
    public MediaInfo mediaInfo = null;

    /**
     * Holds one of the StoragePaths.TYPE_* values and travels together with
     * StoragePaths.pendingUrl until playback starts.
     */
    public String netVideoType;
    public ChannelSelectDialog selectChannelDialog;
    /**
     * Holds the most recently shown device dialog, so that EVENT_CAST_DEVICES_CHANGED can refresh
     * its list while it is open.
     */
    public CastDeviceDialog nativeCastListDialog;
    /**
     * Set when the launching intent carried a URL; onSessionStarted consumes it, so a Google Cast
     * session started afterwards plays that URL exactly once.
     */
    public boolean isMNetCast;
    /**
     * Set just before the Chromecast player screen is opened from the remote media status
     * callback.
     */
    public boolean isClickChromeCast;

    public static CastFragment newInstance() {
        return new CastFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.k4diplomats_header;
    }

    /**
     * Nothing loads lazily here; setup happens in onViewCreated and onActivityCreated.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void setViewText() {
        // Labels are looked up from StringCodec by numeric key rather than from Android string
        // resources.
        tv_cast_video.setText(StringCodec.getInstance().getText(1528));
        tv_cast_audio.setText(StringCodec.getInstance().getText(1465));
        tv_iptv.setText(StringCodec.getInstance().getText(1499));
        tv_cast_web.setText(StringCodec.getInstance().getText(1497));
        tv_cast_image.setText(StringCodec.getInstance().getText(1550));
        tv_tip1.setText(StringCodec.getInstance().getText(798));
    }

    @Override
    public Subscription subscribeEvents() {
        // Delivers bus events on the main thread because each branch touches views; objects that
        // are not strings and unknown strings are ignored. The returned Subscription lets the
        // caller stop delivery.
        return EventBus.getInstance()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String) {
                            String event = (String) o;
                            if (TextUtils.equals(event, PrefKeys.EVENT_NETWORK_CHANGED)) {
                                showConnState();
                            } else if (TextUtils.equals(event, PrefKeys.EVENT_CHROMECAST_STATE_CHANGED)) {
                                showChromeCastConnState(AppConfigHolder.getInstance().chromecastConnected);
                            } else if (TextUtils.equals(event, PrefKeys.EVENT_NATIVE_CAST_STATE_CHANGED)) {
                                showNativeCastConnState(AppConfigHolder.getInstance().nativeCastConnected);
                            } else if (TextUtils.equals(event, PrefKeys.EVENT_CAST_DEVICES_CHANGED)) {
                                // The device dialog exists only after showSelectCastDialog has run
                                // at least once, hence the null check.
                                if (nativeCastListDialog != null) {
                                    nativeCastListDialog.refreshDevices();
                                    nativeCastListDialog.updateChromecastVisibility();
                                }
                            }
                        }
                    }
                })
                .subscribe(EventBus.createEmptySubscriber());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views are bound by this point; initChromecast must run after binding because it
        // wires mMediaRouteButton.
        super.onActivityCreated(savedInstanceState);
        initView();
        showConnState();
        initChromecast();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so this intent handling reads the
        // connection flags from AppConfigHolder before initChromecast has set up this fragment's
        // Cast objects.
        getNetPlayUrlData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the Cast listeners and brings the Chromecast row in line with the current
        // Cast state.
        chromecastResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the Cast listeners so their callbacks stop updating this fragment's views while it
        // is paused.
        chromecastPause();
    }

    /**
     * 获取web或iptv传过来的数据进行打开
     */
    private void getNetPlayUrlData() {
        // Reads the launching activity's intent, using keys decoded by StringCodec. A URL is
        // treated as an external play request only when it contains the decoded marker; in that
        // case the source fields are copied into AppConfigHolder for reporting. Exceptions are
        // swallowed, so a malformed intent just leaves the home screen idle.
        try {
            if (getActivity() != null) {
                Intent intent = getActivity().getIntent();
                StoragePaths.pendingUrl = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(StoragePaths.pendingUrl)) {
                    if (StoragePaths.pendingUrl.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        netVideoType = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                        AppConfigHolder.getInstance().sourcePage = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                        AppConfigHolder.getInstance().sourceFrom = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                        AppConfigHolder.getInstance().sourceName = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                        AppConfigHolder.getInstance().sourceSite = intent.getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
                        isMNetCast = true;
                        // The request is routed by connection state: no connection opens device
                        // selection, Google Cast alone plays at once, and native alone reopens the
                        // device dialog. When both flags are set, no branch runs and the URL stays
                        // pending.
                        if (!AppConfigHolder.getInstance().nativeCastConnected && !AppConfigHolder.getInstance().chromecastConnected) {//都没连接，走选择信道
                            showSelectChannelDialog(1);
                        } else if (!AppConfigHolder.getInstance().nativeCastConnected && AppConfigHolder.getInstance().chromecastConnected) {//连接了googlechromecast
                            // Plays now because a Google Cast session already exists.
                            playChromeCast(StoragePaths.pendingUrl, netVideoType);
                        } else if (AppConfigHolder.getInstance().nativeCastConnected && !AppConfigHolder.getInstance().chromecastConnected) {//连接了nativeCast
                            // With a native device connected, the dialog is shown again; its
                            // onDeviceSelected callback plays pendingUrl once a device is chosen.
                            showSelectCastDialog(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a click count keyed by button type; clickView passes 5 for photo, 3 for video, 4 for
     * audio, 7 for IPTV, 8 for web and 2 for the connect entries.
     */
    private void sendChome_cl(int btype) {
        EventReporter.reportCount(btype);
    }

    /**
     * Sent from setUserVisibleHint each time the fragment becomes visible to the user.
     */
    private void sendChome_sh() {
        EventReporter.reportPing();
    }

    /**
     * Reports a cast attempt; callers pass isSuc 1 for success and 2 for failure. Requests from
     * outside the app carry the source from, page, site and name taken from the intent, while all
     * others send blanks.
     */
    private void sendCpop_cl(int bType,
                             int isSuc, String errorInfo, String name, String serviceName, String modelName) {
        if (AppConfigHolder.getInstance().isFromExternal()) {
            EventReporter.reportDownload(0, AppConfigHolder.getInstance().getCastChannel(),
                    0, isSuc, errorInfo,
                    AppConfigHolder.getInstance().sourceFrom,
                    AppConfigHolder.getInstance().sourcePage, AppConfigHolder.getInstance().sourceSite, AppConfigHolder.getInstance().sourceName,
                    name, serviceName, modelName);
        } else {
            EventReporter.reportDownload(0, AppConfigHolder.getInstance().getCastChannel(),
                    0, isSuc,
                    errorInfo, "", "",
                    "", "", name,
                    serviceName, modelName);
        }
    }

    /**
     * Keeps mCastSession in step with the Cast framework, reports whether a session started, and
     * starts any pending external URL when a session begins.
     */
    public class SessionCallback implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Comparing with the held session stops a late end callback for an older session from
            // clearing a newer one.
            if (session == mCastSession) {
                mCastSession = null;
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            // The numeric error code becomes the report's error text, for example code 15 is sent
            // as "15".
            sendCpop_cl(0, 2, "" + error, StringCodec.getInstance().getText(933), "", "");
        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            sendCpop_cl(0, 1, "", StringCodec.getInstance().getText(933), "", "");
            mCastSession = session;
            // The flag is cleared after the first play, so later sessions do not replay the same
            // external URL.
            if (isMNetCast) {
                playChromeCast(StoragePaths.pendingUrl, netVideoType);
                isMNetCast = false;
            }
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {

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
    }

    /**
     * Sets up Google Cast only when Play services report SUCCESS; any other result, or any
     * exception, leaves mCastContext null. The state listener mirrors CONNECTED into the UI and
     * AppConfigHolder and posts a devices-changed event.
     */
    private void initChromecast() {
        if (getActivity() == null) {
            return;
        }
        try {
            int errorCode;
            errorCode = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getActivity());
            if (errorCode == ConnectionResult.SUCCESS) {
                // Binds the route button to the Cast framework; other code clicks this same button
                // programmatically to open the Cast chooser.
                CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(), mMediaRouteButton);
                mCastContext = CastContext.getSharedInstance(getActivity());
                mSessionManager = mCastContext.getSessionManager();
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        // Every state other than CONNECTED, including CONNECTING, is shown as not
                        // connected.
                        if (newState == CastState.CONNECTED) {
                            showChromeCastConnState(true);
                        } else {
                            showChromeCastConnState(false);
                        }
                        // This fragment only ever sets chromecastAvailable to true; once a
                        // receiver has been seen, the flag is not cleared here.
                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                            AppConfigHolder.getInstance().chromecastAvailable = true;
                        }
                        // Lets an open device dialog refresh its list and show or hide its
                        // Chromecast entry.
                        EventBus.getInstance().post(PrefKeys.EVENT_CAST_DEVICES_CHANGED);
                    }
                };
                // The listener is not registered until onResume, so availability is checked once
                // here as well.
                if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    AppConfigHolder.getInstance().chromecastAvailable = true;
                }
                EventBus.getInstance().post(PrefKeys.EVENT_CAST_DEVICES_CHANGED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers both listeners, picks up a session that may have started while the fragment was
     * paused, and syncs the Chromecast row with the current state.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(getActivity()).getSessionManager().getCurrentCastSession();
            }
            if (mCastContext.getCastState() == CastState.CONNECTED) {
                showChromeCastConnState(true);
            } else {
                showChromeCastConnState(false);
            }
        }
    }

    /**
     * Unregisters the same listener objects that chromecastResume added.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Sets the title and colours the view that stands in for the status bar.
     */
    private void initView() {
        tv_home_title.setText(StringCodec.getInstance().getText(1496));
        mFakeStatusBar.setBackgroundColor(ResourceUtils.getColor(R.color.aah));
    }

    /**
     * Stores the Wi-Fi state in AppConfigHolder, where the device dialog reads it. The view update
     * is posted to the text view's queue so it runs on the UI thread after layout, even when
     * called from an event.
     */
    private void showConnState() {
        final boolean wifiConnected = NetworkUtil.isWifiConnected(getActivity());
        AppConfigHolder.getInstance().wifiConnected = wifiConnected;
        tv_wifi_name.post(new Runnable() {
            @Override
            public void run() {
                if (wifiConnected) {
                    tv_wifi_name.setText(StringCodec.getInstance().getText(1491));
                    iv_wifi_state.setImageResource(R.drawable.m2publish_center);
                } else {
                    tv_wifi_name.setText(StringCodec.getInstance().getText(1508));
                    iv_wifi_state.setImageResource(R.drawable.v12cruise_player);
                }
            }
        });
    }

    /**
     * 显示连接了google的chromecast状态
     */
    private void showChromeCastConnState(boolean connected) {
        // A connected Google Cast hides the native status icon and shows the Chromecast row that
        // holds the route button; the flag is then mirrored into AppConfigHolder.
        if (connected) {
            iv_cast_state.setVisibility(View.GONE);
            rl_chromecast.setVisibility(View.VISIBLE);
        } else {
            iv_cast_state.setVisibility(View.VISIBLE);
            rl_chromecast.setVisibility(View.GONE);
        }
        AppConfigHolder.getInstance().setChromecastConnected(connected);
    }

    /**
     * 显示连接了厂商的chromecast状态
     */
    final void showNativeCastConnState(boolean connected) {
        // On disconnect the icon keeps its current visibility and only its image changes, so an
        // icon hidden by showChromeCastConnState stays hidden.
        if (connected) {
            iv_cast_state.setVisibility(View.VISIBLE);
            iv_cast_state.setImageResource(R.drawable.x1current_referable);
        } else {
            iv_cast_state.setImageResource(R.drawable.g2attributed_boundary);
        }
        AppConfigHolder.getInstance().setNativeCastConnected(connected);
    }

    /**
     * Every button is debounced through ClickGuard before its report and action. The file
     * categories go to phoneFileCast, IPTV and web open the address dialog, and the two connect
     * entries share one branch.
     */
    @OnClick({R.id.dAAH, R.id.dcog, R.id.dBxk, R.id.dADw, R.id.dBQX, R.id.dAjt, R.id.dbxj})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.dAAH://photo
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(5);
                phoneFileCast(StoragePaths.TYPE_IMAGE);
                break;
            case R.id.dcog://video
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(3);
                phoneFileCast(StoragePaths.TYPE_VIDEO);
                break;
            case R.id.dAjt://audio
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(4);
                phoneFileCast(StoragePaths.TYPE_AUDIO);
                break;
            case R.id.dBxk://iptv
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(7);
                showIPTVWebCastDialog(1);
                break;
            case R.id.dADw://web
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(8);
                showIPTVWebCastDialog(2);
                break;
            case R.id.dbxj:
            case R.id.dBQX:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                sendChome_cl(2);
                // Clicking the route button while Google Cast is connected opens the media route
                // dialog for the current session.
                if (AppConfigHolder.getInstance().chromecastConnected) {
                    if (mMediaRouteButton != null) {
                        mMediaRouteButton.performClick();
                    }
                    return;
                } else if (AppConfigHolder.getInstance().nativeCastConnected) {
                    //断开连接弹窗
                    showSelectDisconnectDialog();
                    return;
                }
                // Reached only when neither kind of cast is connected.
                showSelectChannelDialog(0);
                break;
        }
    }

    /**
     * type 1 means IPTV and type 2 means web; the saved address becomes the pending URL, tagged
     * with the matching media type.
     */
    private void showIPTVWebCastDialog(final int type) {
        if (getActivity() == null) {
            return;
        }
        AddressInputDialog addressInputDialog = new AddressInputDialog(getActivity(), type,
                new AddressInputDialog.AddressDialogListener() {
                    @Override
                    public void onSaved(String conteng) {
                        StoragePaths.pendingUrl = conteng;
                        if (type == 1) {
                            netVideoType = StoragePaths.TYPE_IPTV;
                        } else if (type == 2) {
                            netVideoType = StoragePaths.TYPE_WEB;
                        }
                        // Plays at once when either kind is connected; playChromeCast prefers
                        // Google Cast.
                        if (AppConfigHolder.getInstance().nativeCastConnected || AppConfigHolder.getInstance().chromecastConnected) {
                            playChromeCast(StoragePaths.pendingUrl, netVideoType);
                        } else {
                            int isWeb = 0;
                            if (!TextUtils.isEmpty(conteng)) {
                                isWeb = 1;
                            }
                            showSelectChannelDialog(isWeb);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        addressInputDialog.show();
    }

    /**
     * 进入file界面
     */
    public void phoneFileCast(final String mediaType) {
        // Without any connection, the device selection opens and the listener is not told, so no
        // file picker appears.
        if (AppConfigHolder.getInstance().nativeCastConnected || AppConfigHolder.getInstance().chromecastConnected) {
        } else {
            showSelectChannelDialog(0);
            return;
        }
        AppConfigHolder.getInstance().prepareFileCast();
        try {
            // Stops whatever the native device is playing before a new file is chosen; failures
            // are ignored so the listener is still notified.
            if (AppConfigHolder.getInstance().nativeCastConnected && DeviceHolder.getInstance().connectedDevice != null) {
                ConnectableDevice device = DeviceHolder.getInstance().connectedDevice;
                if (device != null) {
                    MediaControl mediaControl = device.getCapability(MediaControl.class).getMediaControl();
                    if (mediaControl != null) {
                        mediaControl.stop(null);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (listener != null) {
            listener.onHomeOpenFileListener(mediaType);
        }
    }

    public void setListener(FileOpenListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to open the file browser for the given StoragePaths.TYPE_* value.
     */
    public interface FileOpenListener {
        void onHomeOpenFileListener(String fileType);
    }

    /**
     * 选择View投放的信道
     */
    private void showSelectChannelDialog(int bType) {
        // Delegates directly, so the channel and device selections are the same dialog.
        showSelectCastDialog(bType);
    }

    /**
     * 选择厂商的chromecast
     */
    private void showSelectCastDialog(final int btype) {
        // Passes the Wi-Fi state that showConnState last stored, and replaces nativeCastListDialog
        // so bus refreshes reach this newest dialog.
        nativeCastListDialog = new CastDeviceDialog(getActivity(), AppConfigHolder.getInstance().wifiConnected, new CastDeviceDialog.CastDeviceListener() {
            @Override
            public void onSelectChromecast() {
                // Picking Chromecast in the list hands over to the Cast framework's own chooser
                // through the route button.
                if (mMediaRouteButton != null) {
                    mMediaRouteButton.performClick();
                }
            }

            @Override
            public void onDeviceSelected(ConnectableDevice device) {
                // Stores the device and marks native cast connected, then plays any URL still
                // pending, including one left from an earlier request.
                if (device != null) {
                    DeviceHolder.getInstance().connectedDevice = device;
                    showNativeCastConnState(true);
                    if (!TextUtils.isEmpty(StoragePaths.pendingUrl)) {
                        playChromeCast(StoragePaths.pendingUrl, netVideoType);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        nativeCastListDialog.show();
    }

    /**
     * 断开连接的弹窗
     */
    private void showSelectDisconnectDialog() {
        // chromecastAvailable lets the dialog know whether a Google Cast receiver has been seen.
        DisconnectDialog disconnectDialog = new DisconnectDialog(getActivity(), AppConfigHolder.getInstance().chromecastAvailable, new DisconnectDialog.DisconnectDialogListener() {
            @Override
            public void onConfirm() {
                // Clears the device from both DeviceHolder and StoragePaths and posts an event so
                // other screens drop it too.
                showNativeCastConnState(false);
                DeviceHolder.getInstance().connectedDevice = null;
                StoragePaths.device = null;
                EventBus.getInstance().post(PrefKeys.EVENT_NATIVE_CAST_DISCONNECTED);
            }

            @Override
            public void onCancel() {

            }
        });
        disconnectDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counts a page view each time the fragment becomes visible, for example when its tab is
        // selected.
        if (isVisibleToUser) {
            sendChome_sh();
        }
    }

    /**
     * Google Cast wins when both flags are set; when neither is set, nothing happens.
     */
    public void playChromeCast(String path, String mediaType) {
        if (AppConfigHolder.getInstance().chromecastConnected) {
            chromeCastLoadMedia(path, mediaType);
        } else if (AppConfigHolder.getInstance().nativeCastConnected) {
            nativeCastLoadMedia(path, mediaType);
        }
    }

    /**
     * 通过chromecast播放媒体
     */
    private void chromeCastLoadMedia(String path, String mediaType) {
        // Resolves the context, session manager and session lazily, since initChromecast may not
        // have run or the session may predate this fragment. It returns silently when there is no
        // activity, path, session or remote client.
        String title = AppConfigHolder.getInstance().getMediaTitle();
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mCastContext == null) {
            mCastContext = CastContext.getSharedInstance(getActivity());
        }
        if (mSessionManager == null && mCastContext != null) {
            mSessionManager = mCastContext.getSessionManager();
        }
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }
        if (mCastSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // Chooses the metadata type: video and IPTV map to TV show, audio to music track, image to
        // photo and web to movie; any other type keeps generic metadata.
        MediaMetadata mediaMetadata = new MediaMetadata();
        if (TextUtils.equals(StoragePaths.TYPE_VIDEO, mediaType)) {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        } else if (TextUtils.equals(StoragePaths.TYPE_AUDIO, mediaType)) {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        } else if (TextUtils.equals(StoragePaths.TYPE_IMAGE, mediaType)) {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
        } else if (TextUtils.equals(StoragePaths.TYPE_IPTV, mediaType)) {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        } else if (TextUtils.equals(StoragePaths.TYPE_WEB, mediaType)) {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        }
        if (!TextUtils.isEmpty(title)) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        }
        String imgUrl = "";
        if (!TextUtils.isEmpty(imgUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(imgUrl)));
        }

        com.google.android.gms.cast.MediaInfo mediaInfo;
        // Chooses the stream type: IPTV is LIVE, image and unknown types use NONE, and video, web
        // and audio are BUFFERED. The content type for each case comes from StringCodec.
        if (TextUtils.equals(StoragePaths.TYPE_VIDEO, mediaType)) {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        } else if (TextUtils.equals(StoragePaths.TYPE_IPTV, mediaType)) {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_LIVE)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        } else if (TextUtils.equals(StoragePaths.TYPE_WEB, mediaType)) {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        } else if (TextUtils.equals(StoragePaths.TYPE_AUDIO, mediaType)) {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        } else if (TextUtils.equals(StoragePaths.TYPE_IMAGE, mediaType)) {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_NONE)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        } else {
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(path)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_NONE)
                    .setContentType(StringCodec.decode(new byte[]{}, new byte[]{}))
                    .setMetadata(mediaMetadata)
                    .build();
        }
        // The callback is registered before load so the first status update opens the player
        // screen; it then unregisters itself, so one load opens one screen.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                if (getActivity() != null) {
                    isClickChromeCast = true;
                    Intent intent = new Intent(getActivity(), ChromecastPlayerActivity.class);
                    getActivity().startActivity(intent);
                    remoteMediaClient.unregisterCallback(this);
                }
            }
        });
        // Starts playback automatically from position 0.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0)
                .build());
    }

    /**
     * 通过native播放媒体
     */
    private void nativeCastLoadMedia(final String path, String mediaType) {
        // Needs a non-empty path, a device in DeviceHolder and a MediaPlayer capability; otherwise
        // it returns without feedback. Any exception is swallowed.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final ConnectableDevice device = DeviceHolder.getInstance().connectedDevice;
        String title = AppConfigHolder.getInstance().getMediaTitle();
        if (device == null) {
            return;
        }
        try {
            if (device.getCapability(MediaPlayer.class) != null) {
                if (TextUtils.equals(StoragePaths.TYPE_VIDEO, mediaType)) {
                    mediaInfo = new MediaInfo.Builder(path, StringCodec.decode(new byte[]{}, new byte[]{}))
                            .setTitle(title)
                            .setDescription(title)
                            .build();
                } else if (TextUtils.equals(StoragePaths.TYPE_IPTV, mediaType)) {
                    mediaInfo = new MediaInfo.Builder(path, StringCodec.decode(new byte[]{}, new byte[]{}))
                            .setTitle(title)
                            .setDescription(title)
                            .build();
                } else if (TextUtils.equals(StoragePaths.TYPE_WEB, mediaType)) {
                    mediaInfo = new MediaInfo.Builder(path, StringCodec.decode(new byte[]{}, new byte[]{}))
                            .setTitle(title)
                            .setDescription(title)
                            .build();
                } else if (TextUtils.equals(StoragePaths.TYPE_AUDIO, mediaType)) {
                    mediaInfo = new MediaInfo.Builder(path, StringCodec.decode(new byte[]{}, new byte[]{}))
                            .setTitle(title)
                            .setDescription(title)
                            .build();
                } else if (TextUtils.equals(StoragePaths.TYPE_IMAGE, mediaType)) {
                    mediaInfo = new MediaInfo.Builder(path, StringCodec.decode(new byte[]{}, new byte[]{}))
                            .setTitle(title)
                            .setDescription(title)
                            .build();
                }
                // Roku is detected by its connected service names; the user then picks one of two
                // channels, which reaches playMedia as isSelect true or false.
                boolean roku = !TextUtils.isEmpty(device.getConnectedServiceNames()) &&
                        device.getConnectedServiceNames().contains("Roku");
                if (roku) {
                    new ChannelChoiceDialog(getActivity(), new ChannelChoiceDialog.ChannelChoiceListener() {
                        @Override
                        public void onChannel1Selected() {
                            playMedia(mediaInfo, device, path, true);
                        }

                        @Override
                        public void onChannel2Selected() {
                            playMedia(mediaInfo, device, path, false);
                        }
                    }).show();
                } else {
                    playMedia(mediaInfo, device, path, false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Launches media through ConnectSDK and handles four outcomes: success, a general error
     * checked against the real play state, onError2 which marks the device disconnected, and
     * onError3 which retries.
     */
    final void playMedia(final MediaInfo mediaInfo, final ConnectableDevice device, final String path, final boolean isSelect) {
        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, isSelect, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                    noticeCastSuccess(device);
                    showNativeCastConnState(true);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // An error is not trusted on its own: the play state is queried, and Unknown
                    // or Idle counts as failure while any other state, such as playing, counts as
                    // success. Failures always report the original error.
                    if (device == null || device.getMediaControl() == null) {
                        noticeCastFail(error, device);
                    } else {
                        device.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                            @Override
                            public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                                if (playStateStatus == MediaControl.PlayStateStatus.Unknown || playStateStatus == MediaControl.PlayStateStatus.Idle) {
                                    noticeCastFail(error, device);
                                } else {
                                    noticeCastSuccess(device);
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError error2) {
                                noticeCastFail(error, device);
                            }
                        });
                    }
                }

                @Override
                public void onError2() {
                    // Marks native cast disconnected and explains through SingleChannelDialog.
                    showNativeCastConnState(false);
                    if (getActivity() != null) {
                        new SingleChannelDialog(getActivity()).show();
                    }
                }

                @Override
                public void onError3() {
                    // The first onError3 retries after 3000 ms; a second consecutive one resets
                    // the flag and asks through StartPlayerDialog. For example, error, retry at 3
                    // s, error again shows the dialog. If the automatic retry succeeds, the flag
                    // stays true, so the next onError3 goes straight to the dialog.
                    if (!isStartAppType) {
                        isStartAppType = true;
                        // The Handler binds to the calling thread's looper, and the retry runs on
                        // that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playMedia(mediaInfo, device, path, isSelect);
                            }
                        }, 3000);
                    } else {
                        isStartAppType = false;
                        new StartPlayerDialog(getActivity(), new StartPlayerDialog.StartPlayerListener() {
                            @Override
                            public void onStart() {
                                playMedia(mediaInfo, device, path, isSelect);
                            }

                            @Override
                            public void onCancelled() {
                            }
                        }).show();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only a device exposing MediaControl is stored in StoragePaths.device and opens
     * CastPlayerActivity; the toast and success report happen in every case.
     */
    final void noticeCastSuccess(ConnectableDevice device) {
        if (device != null && device.getCapability(MediaControl.class) != null &&
                device.getCapability(MediaControl.class).getMediaControl() != null) {
            StoragePaths.device = device;
            if (getActivity() != null) {
                CastPlayerActivity.startMyActivity(getActivity(), "");
            }
        }
        String deviceName = "";
        String serviceNames = "";
        String modelName = "";
        if (device != null) {
            deviceName = device.getFriendlyName();
            serviceNames = device.getConnectedServiceNames();
            modelName = device.getModelName();
        }
        ToastUtils.showLongToast(StringCodec.decode(new byte[]{}, new byte[]{}));
        sendCpop_cl(0, 1, "", deviceName, serviceNames, modelName);
    }

    /**
     * Returns without a toast or report when the lowercased service names equal the decoded name;
     * otherwise it shows the error message and reports failure with the device details.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device) {
        String deviceName = "";
        String serviceNames = "";
        String modelName = "";
        if (device != null) {
            deviceName = device.getFriendlyName();
            serviceNames = device.getConnectedServiceNames();
            modelName = device.getModelName();
        }
        if (!TextUtils.isEmpty(serviceNames)) {
            if (TextUtils.equals(serviceNames.toLowerCase(), StringCodec.decode(new byte[]{}, new byte[]{}))) {
                return;
            }
        }
        ToastUtils.showLongToast(StringCodec.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        sendCpop_cl(0, 2, error.getMessage(), deviceName, serviceNames, modelName);
    }
}
