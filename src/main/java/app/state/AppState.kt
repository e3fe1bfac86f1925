package app.state

import Z0.a_2
import android.app.Activity
import android.util.Log
import app.prefs.AppPrefs
import com.android.billingclient.api.BillingFlowParams

/**
 * Premium state and the billing client SplashActivity creates. The user counts as premium only
 * while "isSubscribed" is stored, which happens when the billing client reports a purchase.
 */
object AppState {
    @JvmField
    var billingClient: a_2? = null

    @JvmStatic
    fun isSubscribed(): Boolean = AppPrefs.getInstance().isPremium()

    @JvmStatic
    fun isAdFree(): Boolean = isSubscribed()

    @JvmStatic
    fun isPurchased(): Boolean = isSubscribed()

    @JvmStatic
    fun isPremiumUser(): Boolean = isSubscribed()

    @JvmStatic
    fun isPremium(): Boolean = isSubscribed()

    /** Starts the subscription purchase; its outcome comes back to the client's PurchasesUpdatedListener. */
    @JvmStatic
    fun openPremium(activity: Activity) {
        val result = billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().build())
        Log.e("BILLING_CLIENT", "launchBillingFlow: " + result?.responseCode)
    }

    @JvmStatic
    fun launchPremium(activity: Activity) = openPremium(activity)

    @JvmStatic
    fun opParams(activity: Activity) = openPremium(activity)

    @JvmStatic
    fun open(activity: Activity) = openPremium(activity)

    @JvmStatic
    fun showPremiumScreen(activity: Activity) = openPremium(activity)
}
