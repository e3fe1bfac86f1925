/*
 * Keeps interstitial state in static fields with no instances and no locking;
 * InterstitialAdCallback reads and writes them on every show and dismissal.
 */
package app.ads;

import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlinx.coroutines.Job;

public abstract class InterstitialAdState {
    public static InterstitialAd innerInterstitial = null;
    public static boolean cappingActive = false;
    public static boolean isShowingAd = false;
    public static Job cappingJob = null;
    public static InterstitialAd splashInterstitial = null;
    public static Dialog loadingDialog = null;
}
