/*
 * Runs the app's three-page home screen and starts the services that the casting features use.
 * onCreate works in a fixed order: it reads any launch deep link, shows the privacy notice, builds
 * the tabs, registers with DeviceHolder, starts the local web server, listens for Wi-Fi changes
 * and starts the ad SDK. onDestroy undoes the server, the device registration and the network
 * callback. A tab tap switches the pager page and sets which tab looks selected. When the cast
 * fragment asks to open a file, the activity checks the storage permission and the IP address,
 * then opens the video, audio or image picker screen. Static fields keep the chosen type, the IP
 * address and the served path between these callbacks.
 */
package com.zalvodor.zalvodor.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.audio.CastActivity;
import com.zalvodor.zalvodor.ui.audio.VideoCastActivity;
import com.zalvodor.zalvodor.ui.audio.PictureCastActivity;
import com.zalvodor.zalvodor.ui.widget.custom.BottomTabView;
import com.zalvodor.zalvodor.ui.widget.custom.CustomViewPager;
import com.zalvodor.zalvodor.ui.home.fragment.CastFragment;
import com.zalvodor.zalvodor.ui.fragment.main.SubscriptionFragment;
import com.zalvodor.zalvodor.ui.fragment.about.AboutFragment;
import com.zalvodor.zalvodor.piunr.isiz.TabPagerAdapter;
import com.zalvodor.zalvodor.ui.view.dialog.SubscribeDialog;
import com.zalvodor.zalvodor.ui.common.dialog.PrivacyDialog;
import com.zalvodor.zalvodor.base.BaseActivity;
import com.zalvodor.zalvodor.service.CastFileService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.common.core.config.ads.AdManager;

import app.auth.BillingManager;
import app.device.Constants;
import app.device.SettingsStore;
import app.stats.ActivityStack;
import app.stats.EventBus;
import app.stats.EventReporter;
import app.stats.NetworkUtil;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import app.stats.ResourceUtils;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.ToastUtils;
import app.stats.UriPathUtil;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.core.util.cast.DeviceHolder;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jaeger.library.StatusBarUtil;

import io.github.dkbai.tinyhttpd.nanohttpd.webserver.SimpleWebServer;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the cast fragment's FileOpenListener and the EasyPermissions callbacks, so file-open
 * requests and permission results both land on this activity.
 */
public class HomeActivity extends BaseActivity implements CastFragment.FileOpenListener, EasyPermissions.PermissionCallbacks {

    /**
     * Pager holding the three fragments in the order initView adds them, so page indexes 0 to 2
     * match the tab ids in onClick.
     */
    @BindView(R.id.dcpK)
    public CustomViewPager mViewPager;
    @BindView(R.id.dazg)
    public BottomTabView action_home_1;
    @BindView(R.id.dCHq)
    public TextView tv_action_home_1;
    @BindView(R.id.daZU)
    public BottomTabView action_home_3;
    @BindView(R.id.dCHD)
    public TextView tv_action_home_3;
    @BindView(R.id.daYz)
    public BottomTabView action_home_4;
    @BindView(R.id.dcWZ)
    public TextView tv_action_home_4;

    @BindView(R.id.dAoB)
    public MediaRouteButton mMediaRouteButton;

    /**
     * Container that AdManager fills with a banner on every resume.
     */
    @BindView(R.id.dcnW)
    public RelativeLayout rl_ad_view;

    /**
     * Kept so onActivityResult can give a built stream URL to the cast page; set in initView.
     */
    public CastFragment mHfragment;
    public SubscriptionFragment mPfragment;
    public AboutFragment mSfragment;
    /**
     * Request code sent with the file picker; onActivityResult handles a result only when it
     * carries this code together with RESULT_OK.
     */
    public static int mChooseFileCode = 100;
    public ArrayList<Fragment> frags = new ArrayList<>();

    /**
     * Prefix of the last picked path, ending just after the last match of a decoded marker; it
     * goes to CastFileService as EXTRA_PATH.
     */
    public static String mCastFilePath;
    /**
     * Starts empty and is refreshed in initNanohttpdService when connected, and on each file-open
     * request. While it is empty, onActivityResult does not start the service.
     */
    public static String mDeviceIpAddress = "";
    /**
     * Request code for the storage permission prompt; onPermissionsGranted ignores the code and
     * opens the page for mRequestFileType.
     */
    public static int mRequestPermission = 101;
    /**
     * Set before the permission check, so the granted callback, which arrives later, still knows
     * which picker page to open.
     */
    public static String mRequestFileType = StoragePaths.TYPE_VIDEO;
    /**
     * Kept so onDestroy can unregister it; it stays null below Lollipop, where no callback is
     * registered.
     */
    public ConnectivityManager.NetworkCallback mNetworkCallback;

    @Override
    public String pageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.y11merged_count;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing and then adding under the same key leaves this instance as the only one
        // recorded for it, even when the activity is re-created.
        ActivityStack.getInstance().removeActivity("");
        ActivityStack.getInstance().addActivity("", this);

        getGoogleDeepLinkData();

        showPrivacyDialog();

        initView();

        // Paired with unregister in onDestroy, so each created instance registers once and
        // unregisters once.
        DeviceHolder.getInstance().register(this);

        // The IP address is read once here; later Wi-Fi changes only post an event and do not
        // refresh it.
        initNanohttpdService();
        initConnectivityManager();

        // Ads start last and are skipped when the settings store says so. onResume still asks
        // AdManager for a banner either way.
        initAD();
    }

    @Override
    public void onDestroy() {
        // Stops the static server that initNanohttpdService started.
        SimpleWebServer.stop();
        DeviceHolder.getInstance().unregister();
        if (mNetworkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(mNetworkCallback);
        }
        super.onDestroy();
    }

    /**
     * Reads the Firebase Dynamic Link that launched the activity, without blocking, and copies its
     * query parameters into shared settings. Each optional value is saved only when it is
     * non-empty, so a link without that parameter keeps the stored value. The second block runs
     * only while nothing is stored under KEY_DEEP_LINK, so only links that arrive before one is
     * stored can open the subscribe dialog and be reported.
     */
    private void getGoogleDeepLinkData() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        // Any exception in parsing or saving is swallowed: the steps after the
                        // failing one are skipped, and start-up goes on.
                        try {
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                            }

                            if(deepLink != null) {
                                // Unlike the optional values below, these three are written even
                                // when the parameter is missing, which sets them to null.
                                AppConfigHolder.getInstance().deepLinkValue = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                AppConfigHolder.getInstance().deepLinkExtra = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));

                                BillingManager.selectedProductId = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));

                                String applovinKey = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(applovinKey)) {
                                    SettingsStore.getInstance().setApplovinKey(applovinKey);
                                }

                                String wxChannel = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(wxChannel)) {
                                    SettingsStore.getInstance().setWxChannel(wxChannel);
                                }

                                String isShow8to12 = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(isShow8to12)) {
                                    SettingsStore.getInstance().setShow8to12(isShow8to12);
                                }

                                String optionValue = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(optionValue)) {
                                    SettingsStore.getInstance().setOptionValue(optionValue);
                                }

                                String aihelp = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(aihelp)) {
                                    SettingsStore.getInstance().setAihelp(aihelp);
                                }

                                // Base64-encoded config passed in the link
                                String configJson = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                if(!TextUtils.isEmpty(configJson)) {
                                    try {
                                        // The bytes are turned into text with the platform default
                                        // charset.
                                        byte[] asBytes = Base64.decode(configJson, Base64.DEFAULT);
                                        String configJsonUtf8 = new String(asBytes);

                                        SettingsStore.getInstance().setConfigJson(configJsonUtf8);
                                    } catch (IllegalArgumentException e) {
                                        // a config that is not Base64 is not saved; the rest of the link still is
                                    }
                                }
                            }


                            if (deepLink != null && TextUtils.isEmpty(PreferenceHelper.getString(HomeActivity.this, PrefKeys.KEY_DEEP_LINK, ""))) {
                                String shareUuid = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                String diyUrl = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                String adinfo = deepLink.getQueryParameter(StringCodec.decode(new byte[]{}, new byte[]{}));
                                // diyUrl must be non-empty and contain at least one of four
                                // decoded markers, and then none of two others, before it is
                                // stored and the dialog is shown.
                                if (!TextUtils.isEmpty(diyUrl) && (diyUrl.trim().contains(StringCodec.decode(new byte[]{}, new byte[]{}))
                                        || diyUrl.trim().contains(StringCodec.decode(new byte[]{}, new byte[]{}))
                                        || diyUrl.trim().contains(StringCodec.decode(new byte[]{}, new byte[]{}))
                                        || diyUrl.trim().contains(StringCodec.decode(new byte[]{}, new byte[]{})))) {
                                    if (!diyUrl.contains(StringCodec.decode(new byte[]{}, new byte[]{}))
                                            && !diyUrl.trim().contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                                        PreferenceHelper.putString(HomeActivity.this, PrefKeys.KEY_DIY_URL, diyUrl);
                                        SubscribeDialog subscribeDialog = new SubscribeDialog(HomeActivity.this, Constants.SOURCE_DEEP_LINK, adinfo);
                                        subscribeDialog.show();
                                    }
                                    if (TextUtils.isEmpty(PreferenceHelper.getString(HomeActivity.this, PrefKeys.KEY_DEEP_LINK, ""))) {
                                        //已收藏过则不需要再收藏覆盖
                                        PreferenceHelper.putString(HomeActivity.this, PrefKeys.KEY_DEEP_LINK, deepLink.toString());
                                    }
                                }
                                // The last argument is "1" when the link carries a share id and
                                // "0" otherwise.
                                EventReporter.reportError(adinfo, diyUrl, TextUtils.isEmpty(shareUuid) ? "0" : "1");
                            }

                        } catch (Exception e) {

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    // A failed lookup is ignored, and start-up goes on without link data.
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    private void initNanohttpdService() {
        SimpleWebServer.init(this, false);
        //每次进来都更新ip地址
        if (NetworkUtil.isConnected(this)) {
            // When offline, the address keeps whatever the static field already holds, which is
            // empty on a first launch.
            mDeviceIpAddress = NetworkUtil.getIpAddress(HomeActivity.this);
        }
    }

    /**
     * Listens for Wi-Fi networks that have internet capability and posts EVENT_WIFI_STATE on each
     * change. Below Lollipop the callback API does not exist, so the event is posted just once.
     */
    private void initConnectivityManager() {
        final ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            // The assignment inside the call keeps the callback for onDestroy.
            manager.registerNetworkCallback(request, mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    notifyWifiState();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    notifyWifiState();
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    notifyWifiState();
                }
            });
        } else {
            notifyWifiState();
        }
    }

    private void initAD() {

        // Returning here leaves both the AppLovin SDK and AdManager uninitialised.
        if(SettingsStore.getInstance().shouldSkipAds()) {
            return;
        }

        final boolean isAgeRestrictedUser = false;
        // The user is reported as not age-restricted before the SDK is fetched, so the setting is
        // already in place when the SDK initialises.
        AppLovinPrivacySettings.setIsAgeRestrictedUser( isAgeRestrictedUser, this );

        AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        sdk.setMediationProvider( AppLovinMediationProvider.MAX );
        // AdManager is set up only inside this callback, once the SDK reports it is ready.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                AdManager.getInstance().init(HomeActivity.this);
            }
        });

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    /**
     * Turns two string events from the bus into showing or hiding the quick controls; other
     * strings and non-string events are ignored. Handlers run on the main thread.
     */
    @Override
    public Subscription subscribeEvents() {
        return EventBus.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, PrefKeys.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, PrefKeys.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();
                        }
                    }
                })
                .subscribe(EventBus.createEmptySubscriber());
    }

    @Override
    public void setViewText() {
    }

    /**
     * Builds the pages in a fixed order (cast, subscription, about) so that pager indexes match
     * the tabs. The launch intent's pending URL picks the start page: page 0 if the URL is
     * non-empty and contains a decoded marker, page 1 otherwise. StoragePaths.pendingUrl is
     * overwritten on every create, and becomes null when the extra is missing.
     */
    private void initView() {
        tv_action_home_3.setText(StringCodec.getInstance().getString(1464));

        tv_action_home_1.setText(StringCodec.getInstance().getString(1496));

        tv_action_home_4.setText(StringCodec.getInstance().getString(1506));

        mHfragment = CastFragment.newInstance();
        mPfragment = SubscriptionFragment.newInstance();
        mSfragment = AboutFragment.newInstance();
        // Must be set before the fragment asks to open a file, because those requests go to
        // onHomeOpenFileListener.
        mHfragment.setListener(this);
        frags.add(mHfragment);
        frags.add(mPfragment);
        frags.add(mSfragment);
        TabPagerAdapter homePagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, null);
        mViewPager.setAdapter(homePagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        StoragePaths.pendingUrl = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(StoragePaths.pendingUrl) && StoragePaths.pendingUrl.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
            mViewPager.setCurrentItem(0);
            // resetBottomUi runs before the highlight, so exactly one tab ends up with the
            // selected icon and colour.
            resetBottomUi();
            action_home_1.setImageResource(R.drawable.i11execution_localhost);
            tv_action_home_1.setTextColor(ResourceUtils.getColor(R.color.abl));
        } else {
            mViewPager.setCurrentItem(1);
            resetBottomUi();
            action_home_3.setImageResource(R.drawable.s19platform_reachable);
            tv_action_home_3.setTextColor(ResourceUtils.getColor(R.color.abl));
        }
    }

    /**
     * Puts all three tabs back to their unselected icon and colour; each selection path calls this
     * first and then highlights one tab.
     */
    private void resetBottomUi() {
        action_home_1.setImageResource(R.drawable.h19barrier_bounce);
        action_home_3.setImageResource(R.drawable.v3welcomed_maggot);
        action_home_4.setImageResource(R.drawable.c12concern_danser);
        tv_action_home_1.setTextColor(ResourceUtils.getColor(R.color.aao));
        tv_action_home_3.setTextColor(ResourceUtils.getColor(R.color.aao));
        tv_action_home_4.setTextColor(ResourceUtils.getColor(R.color.aao));
    }

    /**
     * Tab ids map to pages: dBMM to 0, dBLQ to 1, damV to 2, matching the fragment order in
     * initView.
     */
    @OnClick({R.id.dBMM, R.id.dBLQ, R.id.damV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dBMM:
                mViewPager.setCurrentItem(0);
                resetBottomUi();
                action_home_1.setImageResource(R.drawable.i11execution_localhost);
                tv_action_home_1.setTextColor(ResourceUtils.getColor(R.color.abl));
                break;
            case R.id.dBLQ:
                mViewPager.setCurrentItem(1);
                resetBottomUi();
                action_home_3.setImageResource(R.drawable.s19platform_reachable);
                tv_action_home_3.setTextColor(ResourceUtils.getColor(R.color.abl));
                break;
            case R.id.damV:
                mViewPager.setCurrentItem(2);
                resetBottomUi();
                action_home_4.setImageResource(R.drawable.c4live_duration);
                tv_action_home_4.setTextColor(ResourceUtils.getColor(R.color.abl));
                break;
        }
    }

    /**
     * Shows the privacy notice unless the SHOW_NOTICE flag is true. The flag is not written here,
     * so the dialog keeps appearing until something else sets it.
     */
    private void showPrivacyDialog() {
        if (PreferenceHelper.getBoolean(this, "SHOW_NOTICE", false)) {
            return;
        }
        PrivacyDialog privacyDialog = new PrivacyDialog(HomeActivity.this);
        privacyDialog.show();
    }

    /**
     * Turns a picked file into a stream URL served from this device. The path is split just after
     * the last match of a decoded marker: the prefix becomes mCastFilePath, and the rest is the
     * file name that ends the URL built from the IP address and CastFileService.PORT. The service
     * starts only when both the IP address and the prefix are non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == mChooseFileCode) {
            Uri uri = data.getData();
            String filePath = UriPathUtil.getPathFromUri(HomeActivity.this, uri);
            // Reset first, so a path without the marker leaves both the prefix and the URL empty
            // and nothing starts.
            mCastFilePath = "";
            String url = "";
            if (!TextUtils.isEmpty(filePath) && filePath.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                // Example: a match starting at index 9 gives indexFilePath 10, so characters 0 to
                // 9 form the prefix and the file name starts at 10.
                int indexFilePath = filePath.lastIndexOf(StringCodec.decode(new byte[]{}, new byte[]{})) + 1;
                mCastFilePath = filePath.substring(0, indexFilePath);
                String fileNameCode = filePath.substring(indexFilePath, filePath.length());

                url = StringCodec.decode(new byte[]{}, new byte[]{}) + mDeviceIpAddress + StringCodec.decode(new byte[]{}, new byte[]{}) + CastFileService.PORT + StringCodec.decode(new byte[]{}, new byte[]{}) + fileNameCode;
            }
            if (!TextUtils.isEmpty(mDeviceIpAddress) && !TextUtils.isEmpty(mCastFilePath)) {
                Intent intent = new Intent(this, CastFileService.class);
                intent.putExtra(CastFileService.EXTRA_IP, mDeviceIpAddress);
                intent.putExtra(CastFileService.EXTRA_PATH, mCastFilePath);
                startService(intent);

                if (!TextUtils.isEmpty(url)) {
                    if (mHfragment != null) {
                        mHfragment.playChromeCast(url, mRequestFileType);
                    }
                }

            }
        }
    }

    /**
     * Called by the cast fragment with the wanted media type. Without the storage permission, it
     * asks for it and returns, and onPermissionsGranted later opens the page. With the permission,
     * it refreshes the IP address, shows a toast and stops when the address equals a decoded
     * value, and otherwise opens the page.
     */
    @Override
    public void onHomeOpenFileListener(String type) {
        mRequestFileType = type;
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(HomeActivity.this, StringCodec.getInstance().getString(1521),
                    mRequestPermission, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        //每次进来都更新ip地址
        mDeviceIpAddress = NetworkUtil.getIpAddress(HomeActivity.this);
        if (TextUtils.equals(mDeviceIpAddress, StringCodec.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShortToast(StringCodec.getInstance().getString(1486));
            return;
        }
        jumpFilePage(type);
    }

    /**
     * A type other than video, audio or image opens nothing.
     */
    private void jumpFilePage(String type) {
        if (TextUtils.equals(StoragePaths.TYPE_VIDEO, type)) {
            startActivity(new Intent(HomeActivity.this, VideoCastActivity.class));
        } else if (TextUtils.equals(StoragePaths.TYPE_AUDIO, type)) {
            startActivity(new Intent(HomeActivity.this, CastActivity.class));
        } else if (TextUtils.equals(StoragePaths.TYPE_IMAGE, type)) {
            startActivity(new Intent(HomeActivity.this, PictureCastActivity.class));
        }
    }

    /**
     * The event carries no details of which network changed.
     */
    private void notifyWifiState() {
        EventBus.getInstance().post(PrefKeys.EVENT_WIFI_STATE);
    }

    /**
     * Opens the system content picker filtered by the given MIME type; the result comes back to
     * onActivityResult under mChooseFileCode.
     */
    private void openFileExplorer(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, mChooseFileCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, HomeActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        jumpFilePage(mRequestFileType);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a toast is shown; nothing is opened, so the user has to start again from the cast
        // page.
        ToastUtils.showShortToast(StringCodec.getInstance().getString(1520));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shown on each resume and paused in onPause, so the banner follows the activity's visible
        // lifetime.
        AdManager.getInstance().showBanner(rl_ad_view, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        AdManager.getInstance().pauseBanner();
    }

    /**
     * Uses a plain intent with no extras, so initView finds no pending URL and opens page 1.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }
}
