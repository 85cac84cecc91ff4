/*
 * Persists user session data and app settings through PreferenceHelper, using one shared lazily
 * created instance. Each getter or setter reads or writes a single PrefKeys entry against the
 * application context from ResourceUtils, so this class caches nothing and each read sees the
 * latest stored value. String reads fall back to an empty string and the enabled flag to false,
 * and shouldSkipAds is derived from that flag.
 */
package app.device;

import app.stats.PreferenceHelper;
import app.stats.PrefKeys;
import app.stats.ResourceUtils;

public class SettingsStore {
    /**
     * Shared instance, set on the first getInstance call.
     */
    public static SettingsStore instance;

    /**
     * Lazily creates the instance; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    // --- Getter Methods ---
    public String getAuthToken() {
        // Every string getter returns "" when the key was never stored, so callers should test for
        // emptiness rather than null.
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_AUTH_TOKEN, "");
    }

    public String getRefreshToken() {
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_REFRESH_TOKEN, "");
    }

    public String getUserId() {
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_USER_ID, "");
    }

    public String getDeviceId() {
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_DEVICE_ID, "");
    }

    public String getSessionId() {
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_SESSION_ID, "");
    }

    public String getEmail() {
        return PreferenceHelper.getString(ResourceUtils.getAppContext(), PrefKeys.KEY_EMAIL, "");
    }

    public boolean isEnabled() {
        // With nothing stored the flag reads as false, so a fresh install counts as not enabled.
        boolean enabled = PreferenceHelper.getBoolean(ResourceUtils.getAppContext(), PrefKeys.KEY_ENABLED, false);
        return enabled;
    }

    // --- Setter Methods ---
    public void setEnabled(final boolean _value) {
        // Writes under the same key isEnabled reads, so this value is what both isEnabled and
        // shouldSkipAds return next.
        PreferenceHelper.putBoolean(ResourceUtils.getAppContext(), PrefKeys.KEY_ENABLED, _value);
    }

    public void setAuthToken(final String _value) {
        // Each setter writes its value immediately under the key its matching getter reads, giving
        // a direct round trip.
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_AUTH_TOKEN, _value);
    }

    public void setRefreshToken(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_REFRESH_TOKEN, _value);
    }

    public void setUserId(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_USER_ID, _value);
    }

    public void setDeviceId(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_DEVICE_ID, _value);
    }

    public void setSessionId(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_SESSION_ID, _value);
    }

    public void setEmail(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_EMAIL, _value);
    }
    /**
     * This and the following setters have no matching getter in this class; their values are only
     * written here.
     */
    public void setApplovinKey(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_APPLOVIN, _value);
    }

    public void setWxChannel(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_WX_CHANNEL, _value);
    }

    public void setShow8to12(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_SHOW_8_TO_12, _value);
    }

    public void setOptionValue(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_OPTION_VALUE, _value);
    }

    public void setAihelp(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_AIHELP, _value);
    }

    public void setConfigJson(final String _value) {
        PreferenceHelper.putString(ResourceUtils.getAppContext(), PrefKeys.KEY_CONFIG_JSON, _value);
    }

    /** Subscribers see no ads. */
    public boolean shouldSkipAds() {
        // Simply mirrors the enabled flag, so setEnabled(true) turns ads off and the false default
        // keeps them on.
        return isEnabled();
    }
}
