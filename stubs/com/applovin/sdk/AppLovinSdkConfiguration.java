// Stand-in for AppLovin SDK: AppLovinSdkConfiguration, what onSdkInitialized receives.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
