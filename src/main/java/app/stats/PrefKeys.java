/*
 * String constants shared app-wide: the keys of stored preferences and the names of events posted
 * on the bus. Many constants are aliases that hold the same value, so posting an event under one
 * alias reaches listeners that use any other alias. Changing a value therefore changes every alias
 * at once. For a preference key, a new value also leaves values saved under the old string unread.
 */
package app.stats;

/** Preference keys (one SharedPreferences file) and the events posted on EventBus. */
public class PrefKeys {
    /**
     * The auth and refresh tokens, user, device and session ids and the email are stored under
     * these keys.
     */
    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_EMAIL = "email";
    /**
     * The constant is named KEY_ENABLED but its stored key is the string "subscribed".
     */
    public static final String KEY_ENABLED = "subscribed";
    public static final String KEY_LAUNCH_COUNT = "launch_count";
    public static final String KEY_REFERRER = "referrer";
    /**
     * REFERRER and KEY_REFERRER are one key, so both read and write the same stored value.
     */
    public static final String REFERRER = KEY_REFERRER;
    public static final String REQUEST_VALUE = "request_value";
    public static final String purchasesKey = "purchases";
    public static final String productsKey = "products";
    public static final String INSTALL_TIME = "install_time";
    public static final String LAST_REPORT_TIME = "last_report_time";
    public static final String LAST_OPEN_DAY = "last_open_day";
    public static final String START_UP_COUNT = "start_up_count";
    public static final String LAST_CODE_STATUS = "last_code_status";
    public static final String LAST_NETWORK_TYPE = "last_network_type";
    public static final String ADVERTISING_ID = "advertising_id";
    public static final String UMENG_ENABLED = "privacy_accepted";
    /**
     * UMENG_ENABLED and PRIVACY_ACCEPTED both resolve to "privacy_accepted", so they share one
     * stored flag.
     */
    public static final String PRIVACY_ACCEPTED = UMENG_ENABLED;
    public static final String KEY_DEEP_LINK = "deep_link";
    public static final String KEY_DIY_URL = "diy_url";
    public static final String KEY_APPLOVIN = "applovin_key";
    public static final String KEY_WX_CHANNEL = "wx_channel";
    public static final String KEY_SHOW_8_TO_12 = "show_8_to_12";
    public static final String KEY_OPTION_VALUE = "option_value";
    public static final String KEY_AIHELP = "aihelp";
    public static final String KEY_CONFIG_JSON = "config_json";

    /**
     * The four constants in this group all carry "event_network_changed", even though the first
     * one says Wi-Fi.
     */
    public static final String EVENT_WIFI_STATE = "event_network_changed";
    public static final String EVENT_NETWORK_CHANGED = EVENT_WIFI_STATE;
    public static final String CONN_STATE = EVENT_WIFI_STATE;
    public static final String CONN_STATE_CHANGED = EVENT_WIFI_STATE;

    /**
     * The four Chromecast-state aliases share one event name.
     */
    public static final String EVENT_CHROMECAST_STATE = "event_chromecast_state";
    public static final String CHROMECAST_STATE = EVENT_CHROMECAST_STATE;
    public static final String CHROMECAST_CHANGED = EVENT_CHROMECAST_STATE;
    public static final String EVENT_CHROMECAST_STATE_CHANGED = EVENT_CHROMECAST_STATE;

    /**
     * The four native-cast-state aliases share one event name.
     */
    public static final String EVENT_NATIVE_STATE = "event_native_cast_state";
    public static final String NATIVE_CAST_STATE = EVENT_NATIVE_STATE;
    public static final String NATIVE_CHANGED = EVENT_NATIVE_STATE;
    public static final String EVENT_NATIVE_CAST_STATE_CHANGED = EVENT_NATIVE_STATE;

    /**
     * All six aliases here, including CAST_STOP and the disconnect names, post
     * "event_hide_quick_controls", so a disconnect and a hide request look the same to a listener.
     */
    public static final String EVENT_DISCONNECTED = "event_hide_quick_controls";
    public static final String CAST_DISCONNECTED = EVENT_DISCONNECTED;
    public static final String HIDE_CONTROLS = EVENT_DISCONNECTED;
    public static final String EVENT_NATIVE_CAST_DISCONNECTED = EVENT_DISCONNECTED;
    public static final String EVENT_HIDE_QUICK_CONTROLS = EVENT_DISCONNECTED;
    public static final String CAST_STOP = EVENT_DISCONNECTED;

    /**
     * All five aliases, CAST_START among them, post "event_show_quick_controls".
     */
    public static final String EVENT_SHOW_QUICK_CONTROLS = "event_show_quick_controls";
    public static final String EVENT_SHOW_CONTROLS = EVENT_SHOW_QUICK_CONTROLS;
    public static final String QUICK_CONTROLS = EVENT_SHOW_QUICK_CONTROLS;
    public static final String SHOW_CONTROLS = EVENT_SHOW_QUICK_CONTROLS;
    public static final String CAST_START = EVENT_SHOW_QUICK_CONTROLS;

    /**
     * DeviceHolder posts this name whenever it adds a newly found device.
     */
    public static final String EVENT_CAST_DEVICES_CHANGED = "event_cast_devices_changed";
    public static final String DEVICE_NOT_CONNECTED = "event_device_not_connected";
}
