// Stand-in for AppLovin SDK: MaxNativeAd (a type only; the app never receives one here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
