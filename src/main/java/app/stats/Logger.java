/*
 * Thin wrappers over android.util.Log that write every message at debug, info or error level under
 * one shared tag.
 */
package app.stats;

import android.util.Log;

public class Logger {
    public static final String TAG = "HttpHelper";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
