/*
 * Runs the launch screen: onCreate stores launch extras, starts a 20-second progress animation,
 * records the install time and the day, and then starts three independent jobs. A status request's
 * outcome is fed to setPointData. A pool thread reads the advertising id and then loads the
 * per-locale language file, from disk or the network. A second pool job clears the external cache
 * on Android 10 and later. Only the language path leaves this screen: gotoMain stops the timer,
 * fills the bar, opens HomeActivity on the UI thread and finishes this activity.
 */
package com.zalvodor.zalvodor.piunr.isdi.tual;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.main.activity.HomeActivity;
import com.zalvodor.zalvodor.base.App;
import com.zalvodor.zalvodor.base.BaseActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.net.ApiCallback;
import app.net.ApiClient;
import app.stats.AppUtils;
import app.stats.DeviceInfo;
import app.stats.EventReporter;
import lib.app.core.util.FileUtils;
import lib.app.core.util.LocaleHelper;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import app.stats.ResourceUtils;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.TaskRunner;
import app.stats.core.util.cast.AppConfigHolder;
import app.device.Constants;
import app.device.SettingsStore;
import app.auth.BillingManager;
import lib.ui.statusbar.StatusBarHelper;

import java.io.File;
import java.util.Date;

public class SplashActivity  extends BaseActivity {

    @BindView(R.id.dBEW)
    public ImageView iv_logo;

    @BindView(R.id.dalF)
    public ProgressBar pb_splash;

    public String TAG = SplashActivity.class.getSimpleName();
    /**
     * Read in onCreate; on a first launch it stays 0, because only the stored preference, not this
     * field, receives the current time.
     */
    public long installTime;
    /**
     * Created and started by initCountDownTimer, and cancelled by setProgressBarValue once the
     * language step is done.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.r2ignored_action;
    }

    @Override
    public void setViewText() {}

    @Nullable
    @Override
    public String pageName() 
    {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first so launchSource is already in AppConfigHolder when setPointData reports it.
        saveUserInfo();

        StatusBarHelper.setColor(this, ResourceUtils.getColor(R.color.aAP));
        // Dereferences pb_splash, so the view binding must be in place by this point.
        initCountDownTimer();
        initView();
        installTime = PreferenceHelper.getLong(App.getInstance(), PrefKeys.INSTALL_TIME, 0L);
        if (installTime == 0){
            PreferenceHelper.putLong(App.getInstance(), PrefKeys.INSTALL_TIME, System.currentTimeMillis());
        }
        // Date.getDay gives the day of the week, 0 for Sunday through 6, so LAST_OPEN_DAY holds a
        // weekday rather than a date; it is written only when it differs.
        int day = new Date().getDay();
        if (PreferenceHelper.getInt(App.getInstance(), PrefKeys.LAST_OPEN_DAY, 0) != day) {
            PreferenceHelper.putInt(App.getInstance(), PrefKeys.LAST_OPEN_DAY, day);
        }
        // Starts the only path that reaches gotoMain and opens HomeActivity.
        getIdfaInfo();
        checkUrl();
        clearCastCache(this);
    }

    private void checkUrl() {
        // The response body is not used; only the outcome is recorded, as status 1 for success or
        // 2 for failure, through setPointData.
        ApiClient.loadCachedData(StringCodec.decode(new byte[]{}, new byte[]{}), new ApiCallback() {
            @Override
            public void onFailure(int code, String error) {
                setPointData(2);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String body) {
                setPointData(1);
                System.out.println();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initView() {
        ///////// 友盟的初始化 /////////
        UMConfigure.preInit(App.getContext(), Constants.UMENG_APP_KEY, null);//友盟预初始化
        // Full Umeng init and manual page collection happen only when the stored flag is true;
        // with the default false, only the pre-init and the scenario type take effect.
        boolean umengEnabled = PreferenceHelper.getBoolean(App.getContext(), PrefKeys.UMENG_ENABLED, false);
        if(umengEnabled){
            UMConfigure.init(App.getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
        MobclickAgent.setScenarioType(App.getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void getIdfaInfo() {
        // Runs on a pool thread because getAdvertisingIdInfo blocks and may not be called on the
        // main thread.
        TaskRunner.runOnPool(new Runnable() {
            @Override
            public void run() {
                try {
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(SplashActivity.this) ==
                            ConnectionResult.SUCCESS){
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ResourceUtils.getAppContext());
                        if (adInfo != null){
                            String id = adInfo.getId();
                            PreferenceHelper.putString(App.getContext(), PrefKeys.ADVERTISING_ID, id);
                        }
                        // loadData is reached whether Play services are present, absent or the
                        // lookup throws, so a missing advertising id never blocks the language
                        // step.
                        loadData();
                    } else {
                        loadData();
                    }

                }catch (Exception e){
                    loadData();
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        getLanguageStringData();
    }

    /**
     * Counts network retries of the language fetch; one retry is allowed before going on without
     * the data.
     */
    public int getLanguageRetryCount = 0;
    /**
     * Passed as the third value of every reportScan call; nothing in this class changes it.
     */
    public int movie_switch_source = 1;

    private void getLanguageStringData() {
        // With locale tag T and language L, the file read is <download dir>/T/TL.txt.
        final String dirPath = StoragePaths.getDownloadFilePath() + File.separator + LocaleHelper.getLocaleTag(ResourceUtils.getAppContext()) + File.separator;
        final String fileName = LocaleHelper.getLocaleTag(ResourceUtils.getAppContext()) + DeviceInfo.getLanguage() + ".txt";
        String data = FileUtils.readText(new File(dirPath + fileName));
        // A non-empty cached file skips the network and goes straight to gotoMain; the text is not
        // parsed here.
        if (TextUtils.isEmpty(data)) {
            ApiClient.fetchLanguageStrings(new ApiCallback() {
                @Override
                public void onSuccess(int code, String body) {
                    if (!TextUtils.isEmpty(body)) {
                        // Reports scan status 1 for a non-empty body and 2 for an empty one; in
                        // both cases the body is still saved, and gotoMain runs from the save
                        // callback.
                        EventReporter.reportScan(1, 3, movie_switch_source);
                    } else {
                        EventReporter.reportScan(2, 3, movie_switch_source);
                    }
                    dismissProgressDialog();
                    FileUtils.saveText(body, dirPath, fileName, new FileUtils.SaveCallback() {
                        @Override
                        public void onSaved(String path) {
                            gotoMain();
                        }
                    });

                }

                @Override
                public void onFailure(int code, String error) {
                    EventReporter.reportScan(3, 3, movie_switch_source);
                    // The first failure increments the counter and calls this method again, which
                    // re-reads the file before fetching; a second failure gives up and opens the
                    // main screen without language data.
                    if (getLanguageRetryCount > 0){
                        gotoMain();
                        dismissProgressDialog();
                    }else {
                        getLanguageRetryCount = getLanguageRetryCount +1;
                        getLanguageStringData();
                    }
                }
            });
        } else {
            gotoMain();
        }
    }

    private void gotoMain() {
        // This can be reached from a pool thread, so the screen switch below is posted to the UI
        // thread.
        setProgressBarValue();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // StringCodec's load and apply run before HomeActivity starts, so the next screen
                // sees their result.
                StringCodec.getInstance().load();
                StringCodec.getInstance().apply();
                // Forwards this activity's extras and data URI, so whatever the splash was
                // launched with reaches HomeActivity unchanged.
                gotoMainActivity(SplashActivity.this, getIntent().getExtras(), getIntent().getData());
                // Destroy current Activity
                finish();
            }
        });

    }

    /**
     * Builds the intent with the application object but starts it from the given context; the
     * bundle and URI are copied only when they are non-null.
     */
    public static void gotoMainActivity(Context context, Bundle bundle, Uri data) {
        Intent intent = new Intent(App.getInstance(), HomeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        context.startActivity(intent);
    }

    private void initCountDownTimer() {
        pb_splash.setMax(100);
        // 20000 ms in 100 ms ticks; progress is 100 minus remaining/200, so 20000 ms left gives 0,
        // 10000 gives 50 and 200 gives 99, and onFinish sets the final 100.
        countDownTimer = new CountDownTimer(20000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = 100 - (int) (millisUntilFinished / 200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb_splash.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish() {
                pb_splash.setProgress(100);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /*
     * 上传数据
     * */
    private void setPointData(int code_status) {
        // Any exception is swallowed, so a failed report does not disturb the launch.
        try {
            // Counts every completed status request, successful or not.
            int start_up_count = PreferenceHelper.getInt(App.getInstance(), PrefKeys.START_UP_COUNT, 0);
            PreferenceHelper.putInt(App.getInstance(), PrefKeys.START_UP_COUNT, start_up_count + 1);
            int net_work_switch_source = 0;
            // Network type 0 is stored as 6, types 1 to 5 keep their value, and any other type
            // stays 0.
            switch (AppUtils.getNetworkType(SplashActivity.this)) {
                case 0:
                    net_work_switch_source = 6;
                    break;
                case 1:
                    net_work_switch_source = 1;
                    break;
                case 2:
                    net_work_switch_source = 2;
                    break;
                case 3:
                    net_work_switch_source = 3;
                    break;
                case 4:
                    net_work_switch_source = 4;
                    break;
                case 5:
                    net_work_switch_source = 5;
                    break;
                default:
                    break;
            }
            // The report carries the values stored by the previous launch; the current network
            // code, time and status are saved after it, for the next launch. The stored network
            // code is read into a variable named startUpCount and sent as the first argument.
            long lastTime = PreferenceHelper.getLong(App.getInstance(), PrefKeys.LAST_REPORT_TIME, 0L);
            int lastCodeStatus = PreferenceHelper.getInt(App.getInstance(), PrefKeys.LAST_CODE_STATUS, 0);
            int startUpCount = PreferenceHelper.getInt(App.getInstance(), PrefKeys.LAST_NETWORK_TYPE, 0);
            EventReporter.reportPlayback(startUpCount, lastCodeStatus, lastTime, 1, AppConfigHolder.getInstance().launchSource, AppConfigHolder.getInstance().getSessionKey() ,"");
            long time = new Date().getTime();
            PreferenceHelper.putInt(App.getInstance(), PrefKeys.LAST_NETWORK_TYPE, net_work_switch_source);
            PreferenceHelper.putLong(App.getInstance(), PrefKeys.LAST_REPORT_TIME, time);
            PreferenceHelper.putInt(App.getInstance(), PrefKeys.LAST_CODE_STATUS, code_status);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels the animation so a later tick cannot lower the bar after it is set to 100, then
     * hides the bar 200 ms later on the main thread.
     */
    private void setProgressBarValue() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pb_splash != null) {
            pb_splash.setProgress(100);
            TaskRunner.runOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    pb_splash.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Deletes the contents of the external cache directory on a pool thread, on Android 10 (Q) and
     * later only; any exception, including one from a missing cache directory, is ignored.
     */
    private void clearCastCache(final Context context) {
        if (context == null) {
            return;
        }
        TaskRunner.runOnPool(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String path = context.getExternalCacheDir().getAbsolutePath();
                        if(TextUtils.isEmpty(path)){
                            return;
                        }
                        deleteDir(path);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Recursively deletes the entries inside path but not path itself; it returns false only when
     * path does not exist and true otherwise, whatever the individual deletes return.
     */
    public static boolean deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        String[] list = dir.list();
        File temp;
        for (String p : list) {
            temp = new File(path, p);
            if (temp.isDirectory()) {
                // The subdirectory is emptied first because File.delete removes only empty
                // directories.
                deleteDir(temp.getAbsolutePath());
                temp.delete();
            }

            if (temp.isFile()) {
                File file = new File(temp.getPath());
                if (dir.exists()) {
                    file.delete();
                }
            }

        }
        return true;
    }

    private void saveUserInfo() {
        try {
            // Launch source, campaign and product id are taken from any caller; only the account
            // fields below depend on the signature check.
            AppConfigHolder.getInstance().launchSource = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            AppConfigHolder.getInstance().launchCampaign = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            BillingManager.selectedProductId = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));

            // the account and session are taken only from an app signed as this one that names itself
            if (!launchedBySameSigner()) {
                return;
            }
            // Each account field is written only when present and non-empty, so a partial set of
            // extras leaves the stored values for the others untouched.
            String email = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(email)) {
                SettingsStore.getInstance().setEmail(email);
            }

            String authtoken = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(authtoken)) {
                SettingsStore.getInstance().setAuthToken(authtoken);
            }

            String userid = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userid)) {
                SettingsStore.getInstance().setUserId(userid);
            }

            String deviceId = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(deviceId)) {
                SettingsStore.getInstance().setDeviceId(deviceId);
            }

            String sessionid = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(sessionid)) {
                SettingsStore.getInstance().setSessionId(sessionid);
            }

            String refreshtoken = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(refreshtoken)) {
                // The refresh token arrives Base64-encoded and is turned into a string with the
                // platform default charset.
                byte[] tokenBytes = Base64.decode(refreshtoken, Base64.DEFAULT);
                String token = new String(tokenBytes);
                SettingsStore.getInstance().setRefreshToken(token);
            }
        } catch (Exception e) {

        }
    }

    /**
     * getLaunchedFromPackage exists from Android 14 (UPSIDE_DOWN_CAKE) on. Below that the caller
     * is null and this returns false, so account extras are ignored. On 14 and later, the caller's
     * package must have a signature that matches this app's.
     */
    private boolean launchedBySameSigner() {
        String caller = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? getLaunchedFromPackage() : null;
        return caller != null && getPackageManager().checkSignatures(getPackageName(), caller) == PackageManager.SIGNATURE_MATCH;
    }
}
