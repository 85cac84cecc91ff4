/*
 * Static helpers that read device, network, locale and install facts from the system services, the
 * display metrics, Build and the default Locale and TimeZone. Most take a Context. isTablet,
 * getCarrier and getInstallTime use the App context instead, so they need App.onCreate to have run
 * first. Each call reads its value fresh and nothing is cached.
 */
package app.stats;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.zalvodor.zalvodor.base.App;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/** Device and install facts that the requests and data points carry. */
public class AppUtils {
    public static boolean isTablet() {
        // This is true for the large and xlarge screen size classes, and false for small and
        // normal ones.
        return (App.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The channel is the same fixed value whatever Context is passed in.
     */
    public static String getAppChannel(Context context) {
        return "google_play";
    }

    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** 0 none, 1 Wi-Fi, 2..4 mobile 2G/3G/4G, 5 other. */
    public static int getNetworkType(Context context) {
        // A missing ConnectivityManager, no active network, or a network that is not connected all
        // give 0.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any non-mobile type other than Wi-Fi, such as Ethernet, gives 5.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 5;
        }
        // The mobile subtype is bucketed: GPRS, EDGE and CDMA give 2, LTE and NR give 4, and every
        // other subtype, UMTS for example, falls to 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 4;
            default:
                return 3;
        }
    }

    public static int getConnectionType(Context context) {
        return getNetworkType(context);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The result is the raw offset in whole hours, so daylight saving is not included and integer
     * division drops part hours: +5:30 is 19,800,000 ms, which gives 5.
     */
    public static int getTimeZoneOffset() {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage() {
        return getLanguage(Locale.getDefault());
    }

    public static String getLanguage(Locale locale) {
        return locale.getLanguage();
    }

    public static String getCarrier() {
        TelephonyManager tm = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without a TelephonyManager this returns an empty string instead of null.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The level is in percent, or -1 when the battery service is absent.
        return bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getDeviceType() {
        // The result is the string "1" for a tablet and "0" otherwise.
        return isTablet() ? "1" : "0";
    }

    public static long getUptimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static long getInstallTime() {
        // The value is read from preferences and is 0 when nothing was ever stored under the
        // install-time key.
        return PreferenceHelper.getLong(App.getContext(), PrefKeys.INSTALL_TIME, 0L);
    }

    public static boolean isRooted() {
        // Only two fixed paths of the su binary are checked.
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
