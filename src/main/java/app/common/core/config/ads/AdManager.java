/*
 * Shows one Home banner ad inside a caller's layout and stops its refresh when asked. The single
 * shared instance keeps a started flag and the current banner view between calls. Call init before
 * showBanner, because showBanner does nothing until the flag is set. pauseBanner only touches a
 * banner that showBanner has already created.
 */
package app.common.core.config.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;

import app.device.SettingsStore;

/**
 * The Home banner. It shows once the ad SDK has been started (init), and not to subscribers; otherwise it shows
 * and pauses nothing.
 */
public class AdManager {
    private static final String BANNER_UNIT = "home_banner";
    private static final AdManager instance = new AdManager();
    /**
     * Set only by init and never cleared, so after one init call every later showBanner may load.
     */
    private boolean started;
    private MaxAdView banner;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        started = true;
    }

    public void showBanner(RelativeLayout container, Activity activity) {
        // It returns quietly before init, when there is no container, or when the settings say ads
        // are skipped, so any of these leaves the container as it was.
        if (!started || container == null || SettingsStore.getInstance().shouldSkipAds()) {
            return;
        }
        // A new view is built when there is none yet or the old one sits in another container, and
        // the container is emptied first so it holds just this banner.
        if (banner == null || banner.getParent() != container) {
            banner = new MaxAdView(BANNER_UNIT, activity);
            container.removeAllViews();
            // The height is 50 dp turned into pixels and cut to an int, for example 50 × 2.75 =
            // 137.5 gives 137.
            container.addView(banner, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (50 * activity.getResources().getDisplayMetrics().density)));
        }
        banner.loadAd();
    }

    public void pauseBanner() {
        if (banner != null) {
            banner.stopAutoRefresh();
        }
    }
}
