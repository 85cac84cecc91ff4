// Stand-in for AppLovin's mediation provider names (ads; not served).
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
