/*
 * Builds analytics events and uploads them. Each report method starts from buildCommonParams,
 * which gathers device, network, locale, account and install details into a new HashMap. It then
 * adds an event type from EventType and its own fields, and passes the map to sendParams.
 * sendParams turns null values into empty strings and hands the map to ApiClient.uploadDataPoints
 * with a callback that ignores both outcomes, so callers get no result. Every key comes from
 * StringCodec.decode at the point of use, and the only shared state is the cached storageManager.
 */
package app.stats;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.zalvodor.zalvodor.base.App;

import app.net.ApiCallback;
import app.net.ApiClient;
import app.device.SettingsStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户数据采集
 */
public class EventReporter {

    /**
     * Filled from the context's STORAGE_SERVICE on the first hasRemovableStorage call and reused
     * by later calls, even when they pass a different context.
     */
    public static StorageManager storageManager;

    /**
     * 进入应用(app启动)
     *
     * @param cache 是否有cache数据 1 有的情况 0无
     * @param fdps  已传的数据点数量
     * @param time  时间
     */
    public static void reportLaunch(int cache, int fdps, long time) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.LAUNCH);//事件 launch
        // Only read here, never incremented; when nothing is stored the default of 1 reports a
        // first launch.
        int launch_count = PreferenceHelper.getInt(App.getInstance(), PrefKeys.KEY_LAUNCH_COUNT, 1);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), launch_count + "");//第n次启动App
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), cache + "");//是否有缓存数据 1:有 0:无
        // The boolean is sent as text, "1" for a tablet and "0" otherwise.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.isTablet() ? "1" : "0");//是否是平板设备 1:平板设备 0:其它设备
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), fdps + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getAppChannel(App.getAppContext()));//app分发的渠道
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), time + "");
        sendParams(params);
    }

    /**
     * 播放开始
     *
     * @param cache 是否使用了cache数据
     * @param fdps  fdps数据点
     * @param time  时间
     */
    public static void reportPlayback(int cache, int fdps, long time, int site, String type, String cat, String stream) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.LAUNCH);//事件 launch
        int launch_count = PreferenceHelper.getInt(App.getInstance(), PrefKeys.KEY_LAUNCH_COUNT, 1);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), launch_count + "");//第n次启动App
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), cache + "");//是否有缓存数据 1:有 0:无
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), time + "");//time 时间戳
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.isTablet() ? "1" : "0");//是否是平板设备 1:平板设备 0:其它设备
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), fdps + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getAppChannel(App.getAppContext()));//app分发的渠道
        // This flag uses "1" when connected and "2" otherwise, unlike the 1/0 flags used
        // elsewhere.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), NetworkUtil.isConnected(ResourceUtils.getAppContext()) ? "1" : "2");//网络状态
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "1");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), site + "");//来源
        // Concatenating with "" turns a null type into the text "null", so fillEmptyValues never
        // replaces it with "".
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        sendParams(params);
    }

    /**
     * 在线人数统计
     *
     * @param onlines 在线的粗略的人数
     */
    public static void reportCount(int onlines) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.COUNT);//在线人数统计
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), onlines + "");//统计人数
        sendParams(params);
    }

    /**
     * App的活跃检测,上报信息
     */
    public static void reportPing() {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.PING);//活跃检测
        sendParams(params);
    }

    /**
     * app 中发生异常的错误信息
     *
     * @param appkey       应用的packagename
     * @param errorMessage 错误的信息
     * @param errorTrace   错误的堆栈
     */
    public static void reportError(String appkey, String errorMessage, String errorTrace) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.ERROR);//错误信息上报
        // Strings are put as given; a null value becomes "" later in sendParams.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), appkey);//应用packagename
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), errorMessage);//错误信息
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), errorTrace);//错误堆栈
        sendParams(params);

    }

    /**
     * @param key 下载完成的文件 key
     * @param csl 大小
     * @param ts  下载耗时
     * @param r   对应key的下载地址
     * @param f   文件扩展名
     */
    public static void reportDownload(int r, String key, int csl, int ts, String f, String host, String a,
                                      String ct, String brand, String model, String osv, String ppv) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.DOWNLOAD);
        // Optional fields are added only when present: numbers only when greater than zero,
        // strings only when TextUtils.isEmpty is false. For example, csl 0 with ts 350 sends a ts
        // entry and no csl entry. key is always put, even when null.
        if (csl > 0) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), csl + "");
        }
        if (ts > 0) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), ts + "");
        }
        if (!TextUtils.isEmpty(f)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), f + "");
        }
        if (r > 0) {//对应key的下载地址
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), r + "");
        }
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), key);//下载完成的文件key
        if (!TextUtils.isEmpty(host)) {//视频主机
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), host);
        }
        if (!TextUtils.isEmpty(a)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), a);
        }
        if (!TextUtils.isEmpty(ct)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), ct);
        }
        if (!TextUtils.isEmpty(brand)) {//品牌
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), brand);
        }
        if (!TextUtils.isEmpty(model)) {//型号
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), model);
        }
        if (!TextUtils.isEmpty(osv)) {//系统版本
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), osv);
        }
        if (!TextUtils.isEmpty(ppv)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), ppv);
        }

        sendParams(params);
    }

    /**
     * 记录用户对外面分享的情况
     *
     * @param key  文件key
     * @param name 文件名称
     * @param type 类型
     */
    public static void reportShare(int type, String key, String name, String pic, String ext, String brand) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.SHARE);
        // type and key are always put; name, pic, ext and brand are added only when non-empty.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), key);
        if (!TextUtils.isEmpty(name)) {//文件名称
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), name);
        }
        if (!TextUtils.isEmpty(pic)) {//视频封面 图片地址
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), pic);
        }
        if (!TextUtils.isEmpty(ext)) {//文件后缀
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), ext);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), brand);
        }
        sendParams(params);
    }

    /**
     * 如果字符串类型的值为空，需要赋值 ""
     */
    public static void fillEmptyValues(Map<String, String> params) {
        // Values are changed in place through Map.Entry.setValue, which is allowed while iterating
        // because no entry is added or removed; a null or empty map is left untouched.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
    }

    /**
     * 当用户有自定义的事件动作的时候
     */
    public static void reportAction(int type, String action, String target) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.ACTION);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), action);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), target);

        sendParams(params);

    }

    /**
     * 当用户主动点击/唤醒您的app时，都应该认为其为打开操作
     */
    public static void reportOpen() {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.OPEN);
        sendParams(params);

    }

    /**
     * Each call builds a new map, so fields one report adds never leak into another. Every value
     * is read at call time: clock, uptime, battery, network state, and the token, user id and
     * email held by SettingsStore.
     */
    public static Map<String, String> buildCommonParams(Context context) {

        Map<String, String> params = new HashMap<>();

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "4");

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getAppKey(context));

        //设备型号
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getDeviceModel(context));
        //设备 DPI
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), String.valueOf(AppUtils.getScreenDensity(context)));

        // Prefixing with "" turns the network type into text without a null check on the result.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "" + AppUtils.getNetworkType(context));
        //当前系统的版本
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getOsVersion());

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getCountryCode());

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), String.valueOf(AppUtils.getTimeZoneOffset()));

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getLanguage());

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getCarrier());

        // The stored referrer is sent when non-empty; a null or empty value from PreferenceHelper
        // is sent as "".
        String referrer = PreferenceHelper.getString(ResourceUtils.getAppContext(), StringCodec.decode(new byte[]{}, new byte[]{}), "");

        if (referrer != null && referrer.length() > 0) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), referrer);
        } else {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "");
        }
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), String.valueOf(AppUtils.getBatteryLevel(context)));
        // The auth token itself goes into the event when present; without one the text "0" is sent
        // instead.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(SettingsStore.getInstance().getAuthToken()) ? "0" : SettingsStore.getInstance().getAuthToken());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "1");// 固定 1
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getDeviceType());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "0");// 固定 0
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "" + AppUtils.getConnectionType(context));

        // Integer division truncates to whole seconds, e.g. 12,345 ms becomes 12.
        long nowTime = System.currentTimeMillis() / 1000;
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), nowTime + "");

        // Uptime is truncated to whole seconds the same way.
        long runTime = (AppUtils.getUptimeMillis() / 1000);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), runTime + "");

        // firstInstallTime is reduced to seconds. If the package lookup throws
        // NameNotFoundException, the stack trace is printed and this entry is left out of the map.
        try {
            long packageTimes = ResourceUtils.getAppContext().getPackageManager().
                    getPackageInfo(ResourceUtils.getPackageName(), 0).firstInstallTime / 1000;
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), packageTimes + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "412");
        // Removable storage is sent as "1" or "0" from hasRemovableStorage.
        if (EventReporter.hasRemovableStorage(context)) {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), "0");
        }

        // A second referrer value is read under PrefKeys.KEY_REFERRER and put even when it is
        // empty.
        String installReferrer = PreferenceHelper.getString(App.getAppContext(), PrefKeys.KEY_REFERRER, "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), installReferrer);

        // The user id is put as returned; a null becomes "" in sendParams.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getUserId());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(SettingsStore.getInstance().getEmail()) ? "" : SettingsStore.getInstance().getEmail());

        return params;
    }

    /**
     * 点击搜索
     */
    public static void reportSearch(int type, int position, String keyword) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.SEARCH);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        // position is sent only when above zero, so 0 and a missing position look the same to the
        // receiver; keyword only when non-empty.
        if (position > 0)
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), position + "");
        if (!TextUtils.isEmpty(keyword))
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), keyword);

        sendParams(params);
    }

    /**
     * 页面显示
     */
    public static void reportView(int vtype) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.VIEW);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), vtype + "");
        sendParams(params);
    }

    /**
     * 点击
     */
    public static void reportClick(int port, int position, String webId) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.CLICK);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), port + "");
        // Same rule as in reportSearch: position only above zero, webId only when non-empty.
        if (position > 0)
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), position + "");
        if (!TextUtils.isEmpty(webId))
            params.put(StringCodec.decode(new byte[]{}, new byte[]{}), webId);
        sendParams(params);
    }

    /**
     * 离开
     */
    public static void reportExit(int value) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.EXIT);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), value + "");
        sendParams(params);
    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean hasRemovableStorage(Context context) {
        // Returns true when any storage volume reports isRemovable and
        // Environment.getExternalStorageState() is MEDIA_MOUNTED; the mounted test reads that same
        // global state for each volume.
        if (storageManager == null) {
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        }

        List<StorageVolume> storageVolumes = null;
        // getStorageVolumes exists from API 24, so on older releases storageVolumes stays null and
        // the method returns false.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            storageVolumes = storageManager.getStorageVolumes();
        }

        if (storageVolumes != null) {
            for (StorageVolume volume : storageVolumes) {
                // Build.VERSION_CODES.N is API 24, the same condition as the check above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public static void drainParams(Map<String, String> params) {

        for (Map.Entry<String, String> entry : params.entrySet()) {
        }
    }

    /**
     * 扫描
     */
    public static void reportScan(int type, int total, int new_nm) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.SCAN);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), total + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), new_nm + "");
        sendParams(params);
    }

    /**
     * 传输信息
     */
    public static void reportTransfer(String device, int status, int type, long size,
                                      int wifi_contry, String wifi_key) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.TRANSFER);
        // Values are put in a different order than the parameters; each one still goes under its
        // own key.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), status + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), device);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), wifi_contry + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), size + "");
        // A null device or wifi_key is sent as "" after sendParams fills empty values.
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), wifi_key);
        sendParams(params);
    }


    /**
     * 补全空值后上报数据
     */
    public static void sendParams(Map<String, String> params) {

        // Runs before upload so no null value reaches ApiClient; the caller's map is modified.
        fillEmptyValues(params);
        // Both callbacks are empty, so a failed upload is neither retried nor logged here.
        ApiClient.uploadDataPoints(params, new ApiCallback() {
            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onFailure(int error, String reason) {

            }
        });
    }

    /**
     * 站内消息
     */
    public static void reportNotify(int type, int dbot, int not) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.NOTIFY);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), dbot + "");
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), not + "");
        sendParams(params);
    }

    /**
     * 意见
     */
    public static void reportFeedback(String code, String msg, String contact) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.FEEDBACK);
        // Any null code, msg or contact is sent as "".
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), code);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), msg);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), contact);
        sendParams(params);
    }


    /**
     * 账户
     */
    public static void reportLogin(String email, String fbid) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.LOGIN);
        // email and fbid are put as given, with nulls becoming "".
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), email);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), fbid);
        sendParams(params);
    }

    /**
     * 退出登录
     */
    public static void reportLogout(int type) {

        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), EventType.LOGOUT);
        params.put(StringCodec.decode(new byte[]{}, new byte[]{}), type + "");
        sendParams(params);
    }
}
