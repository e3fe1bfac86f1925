/*
 * Gathers the splash screen's callbacks for consent, billing and update results, all acting on one
 * SplashActivity. A successful consent info update loads and shows the consent form if required.
 * For each purchase in the PURCHASED state, it sets isSubscribed in preferences and logs an
 * analytics event. It acknowledges unacknowledged purchases and posts ActivityRunnable code 27 to
 * the UI thread; a successful acknowledgement posts it again. An OK activity result starts
 * initJob, and any other result closes the task.
 */
package app.netmonitor

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.ActivityRunnable
import app.prefs.AppPrefs
import app.state.AppState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class SplashCallbacks(private val activity: SplashActivity) :
    AcknowledgePurchaseResponseListener,
    PurchasesUpdatedListener,
    ActivityResultCallback<ActivityResult>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

// For OnConsentInfoUpdateSuccess callback
    override fun onConsentInfoUpdateSuccess() {
        val consentFormCallback = ConsentFormCallback()
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormCallback)
    }

    // Result of acknowledging a purchase
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(ActivityRunnable(activity, 27))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a null list does nothing, and items that are pending or in any other
        // non-PURCHASED state are skipped.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.e("PURCHASED", "onPurchasesUpdated:successfull ")
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                AppPrefs.getInstance().putBoolean("isSubscribed", true)
                Firebase.analytics.logEvent("In_App_purchase_success") {}
                if (!purchase.isAcknowledged) {
                    val paramsBuilder = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // A fresh SplashCallbacks on the same activity receives the acknowledgement
                    // result.
                    val listener = SplashCallbacks(activity)
                    // AppState.billingClient must already be set, or the !! throws here.
                    AppState.billingClient!!.acknowledgePurchase(paramsBuilder, listener)
                }
                // This is posted for every purchased item, whether or not it needed acknowledging.
                activity.runOnUiThread(ActivityRunnable(activity, 27))
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("PURCHASED", "onPurchasesUpdated:cancel ")
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Check if the update was successful
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                activity, "App Updated Successfully", Toast.LENGTH_SHORT
            ).show()
            // If initJob is null, nothing starts; calling start on a job that is already running
            // has no effect.
            activity.initJob?.start()
        } else {
            // finishAffinity closes this activity along with those below it in the same task.
            activity.finishAffinity()
        }
    }

    /**
     * The caller argument is ignored; only target becomes the activity.
     */
    constructor(caller: SplashActivity, target: SplashActivity) : this(target)
}
