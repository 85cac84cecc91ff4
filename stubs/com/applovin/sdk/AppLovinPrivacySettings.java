// Stand-in for AppLovin's privacy settings (ads; not served).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setIsAgeRestrictedUser(boolean ageRestricted, Context context) {
    }
}
