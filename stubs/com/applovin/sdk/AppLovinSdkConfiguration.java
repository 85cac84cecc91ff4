// Stand-in for AppLovin's SDK configuration (ads; not served).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
