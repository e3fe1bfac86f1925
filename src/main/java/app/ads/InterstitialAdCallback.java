/*
 * Routes Google Mobile Ads full-screen events for interstitials into app state, analytics and
 * listeners, picking behaviour by the int type fixed at construction. Types 0 to 2 take a Context
 * owner and a Function1 listener that is called with TRUE on dismissal. The mediation constructor
 * forwards opened and closed events to a MediationInterstitialListener instead. All branches share
 * static fields in InterstitialAdState: showing sets isShowingAd, dismissal clears it, and types 1
 * and 2 also switch capping on and replace the capping coroutine.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.CancellationException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import coroutines.CoroutineUtils;
import coroutines.MainDispatchers;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    /** 0 and 1: splash interstitial, 2: inner interstitial, 3: mediation adapter. */
    public final int type;

    /**
     * Holds a Context for types 0 to 2 and the AbstractAdViewAdapter for the mediation
     * constructor; each branch casts it, so a type that does not match the constructor fails with
     * ClassCastException.
     */
    public final Object owner;

    /**
     * Holds a Function1 for types 0 to 2 and a MediationInterstitialListener for the mediation
     * constructor; each branch casts it the same way as owner.
     */
    public final Object listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Any type other than 0, 1 or 2 falls to default, which skips the listener callback and
        // all shared state.
        switch (this.type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((Function1) this.listener).invoke(Boolean.TRUE);
                // The listener runs before the flag is cleared, so code it calls still sees
                // isShowingAd as true.
                InterstitialAdState.isShowingAd = false;
                InterstitialAdState.innerInterstitial = null;
                Context context = (Context) this.owner;
                // Of the three app types, only type 0 logs a dismissal event.
                app.util.AppHelpers.logEvent(context, "splash_inter_dismissed");
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((Function1) this.listener).invoke(Boolean.TRUE);
                InterstitialAdState.isShowingAd = false;
                InterstitialAdState.innerInterstitial = null;
                // Turns capping on, cancels the running capping coroutine and starts a new
                // one.
                InterstitialAdState.cappingActive = true;
                // The old job is cancelled before the new one is stored, so repeated dismissals do
                // not leave more than one capping coroutine referenced from here.
                if (InterstitialAdState.cappingJob != null) {
                    InterstitialAdState.cappingJob.cancel((CancellationException) null);
                }
                // The lambda ignores its scope argument and only passes the continuation on to
                // interstitialCapping.
                InterstitialAdState.cappingJob = CoroutineUtils.launch(CoroutineUtils.scopeOf(MainDispatchers.dispatcher), null, (scope, continuation) -> InterstitialCappingCoroutineKt.interstitialCapping(continuation), 3);
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((Function1) this.listener).invoke(Boolean.TRUE);
                InterstitialAdState.isShowingAd = false;
                // Type 2 starts loading the next interstitial and leaves innerInterstitial as it
                // is, unlike types 0 and 1.
                AdLoader2.loadInterstitial((Context) this.owner);
                InterstitialAdState.cappingActive = true;
                if (InterstitialAdState.cappingJob != null) {
                    InterstitialAdState.cappingJob.cancel((CancellationException) null);
                }
                InterstitialAdState.cappingJob = CoroutineUtils.launch(CoroutineUtils.scopeOf(MainDispatchers.dispatcher), null, (scope, continuation) -> InterstitialCappingCoroutineKt.interstitialCapping(continuation), 3);
                return;
            // Reached by type 3, so the cast matches the mediation constructor.
            default:
                ((MediationInterstitialListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.owner);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.type) {
            case 0:
                super.onAdImpression();
                // The ParametersBuilder is empty, so the event carries an empty bundle.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", new ParametersBuilder().getBundle());
                return;
            case 1:
                super.onAdImpression();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", new ParametersBuilder().getBundle());
                return;
            case 2:
                super.onAdImpression();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", new ParametersBuilder().getBundle());
                return;
            // Mediation callbacks log no analytics event on impression.
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdShowedFullScreenContent();
                InterstitialAdState.isShowingAd = true;
                app.util.AppHelpers.logEvent((Context) this.owner, "splash_inter_showed");
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                InterstitialAdState.isShowingAd = true;
                // Type 1 logs the same event name as type 0, so the two cannot be told apart in
                // analytics.
                app.util.AppHelpers.logEvent((Context) this.owner, "splash_inter_showed");
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                InterstitialAdState.isShowingAd = true;
                app.util.AppHelpers.logEvent((Context) this.owner, "inner_inter_showed");
                return;
            default:
                ((MediationInterstitialListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
        }
    }

    /**
     * The type is not checked; values other than 0 to 2 reach the default branches, which cast the
     * Function1 to MediationInterstitialListener.
     */
    public InterstitialAdCallback(Context context, Function1 function1Callback, int type) {
        this.type = type;
        this.owner = context;
        this.listener = function1Callback;
    }

    /**
     * Always builds type 3, so every event goes to the default branches.
     */
    public InterstitialAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.type = 3;
        this.owner = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }
}
