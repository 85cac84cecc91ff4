// Stand-in for Umeng's MobclickAgent (analytics; not served): lets the app's calls run, sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { LEGACY_MANUAL }

    public enum EScenarioType { E_UM_NORMAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
