// Stand-in for Google Mobile Ads SDK: AppOpenAd (+AppOpenAdLoadCallback). load() finishes on the
// main looper after the call returns (a non-empty ad unit id gives a placeholder ad, an empty one a
// no-fill error); show() reports showed, impression, then dismissed on the main looper.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderFullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends PlaceholderFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
