package app.stats;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Network state and the phone's Wi-Fi address, which the TV fetches served files from. */
public class NetworkUtil {
    public static boolean isConnected(Context context) {
        return AppUtils.getNetworkType(context) != 0;
    }

    public static boolean isWifiConnected(Context context) {
        return AppUtils.getNetworkType(context) == 1;
    }

    /** The Wi-Fi IPv4 address in dotted form; "0.0.0.0" without Wi-Fi. */
    public static String getIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
