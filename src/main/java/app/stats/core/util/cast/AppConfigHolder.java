package app.stats.core.util.cast;

import android.text.TextUtils;

import app.device.SettingsStore;

/** The app's cast state: which channel is connected, the media being cast and where a cast request came from. */
public class AppConfigHolder {
    private static final AppConfigHolder instance = new AppConfigHolder();

    public boolean chromecastConnected;
    public boolean nativeCastConnected;
    public boolean chromecastAvailable;
    public boolean wifiConnected;
    public int castType;
    public String selectedProduct;
    public String launchSource;
    public String launchCampaign;
    public String deepLinkValue;
    public String deepLinkExtra;

    public String sourceFrom;
    public String sourcePage;
    public String sourceSite;
    public String sourceName;
    public String sourceId;
    public String sourceType;
    public String sourceUrl;
    public String referrerSource;
    public String referrerMedium;
    public String referrerCampaign;
    public String referrerContent;

    public static AppConfigHolder getInstance() {
        return instance;
    }

    public void setChromecastConnected(boolean connected) {
        chromecastConnected = connected;
    }

    public void setNativeCastConnected(boolean connected) {
        nativeCastConnected = connected;
    }

    /** Clears the per-media and source state before a file cast; the connection flags stay. */
    public void prepareFileCast() {
        castType = 0;
        sourceFrom = sourcePage = sourceSite = sourceName = null;
        sourceId = sourceType = sourceUrl = null;
        referrerSource = referrerMedium = referrerCampaign = referrerContent = null;
    }

    /** Whether the cast request came from outside the app (a link or another app). */
    public boolean isFromExternal() {
        return !TextUtils.isEmpty(sourceFrom) || !TextUtils.isEmpty(sourceId) || !TextUtils.isEmpty(referrerSource);
    }

    public String getCastChannel() {
        return SettingsStore.getInstance().getUserId();
    }

    public String getMediaTitle() {
        return sourceName == null ? "" : sourceName;
    }

    public String getSessionKey() {
        return SettingsStore.getInstance().getSessionId();
    }
}
