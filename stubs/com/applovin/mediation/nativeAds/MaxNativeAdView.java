// Stand-in for AppLovin SDK: MaxNativeAdView, with the one static click hook the app's ClickListener calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    /** A click on an asset view of a MAX native ad; the stand-in has no ad network to report it to. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
