// Stand-in for Google Mobile Ads SDK: InterstitialAd. load() finishes on the main looper after the
// call returns (a non-empty ad unit id gives a placeholder ad, an empty one a no-fill error);
// show() reports showed, impression, then dismissed on the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderFullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends PlaceholderFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }
}
