/*
 * Wraps the default SharedPreferences with typed get and put helpers keyed by string. The getters,
 * the setters and hasKey ignore their context argument and open the default preferences of
 * App.getContext(), so they all share one store; clearPreferences instead empties whichever
 * SharedPreferences object it is given. Writes use apply(), which updates the in-memory values at
 * once and saves to disk in the background.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalvodor.zalvodor.base.App;

/**
 * Helper methods for reading and writing the application's default shared preferences
 */
public class PreferenceHelper {
    /**
     * Clear all SharedPreference content
     *
     * @param context     context object
     * @param preferences SharedPreferences object
     */
    public static void clearPreferences(Context context, SharedPreferences preferences) {
        // The context parameter is unused; only the preferences object passed in is cleared, and
        // apply() saves the empty state in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with a different type throws
        // ClassCastException instead of falling back to the default.
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString(key, defaultValue);
    }

    public static boolean hasKey(Context context, String key) {
        // True for a key of any stored type, even one that a given typed getter would reject.
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).contains(key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Each put opens its own editor and applies one key, so a later get already sees the new
        // value before it reaches disk.
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putFloat(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString(key, value).apply();
    }
}
