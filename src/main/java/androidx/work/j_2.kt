/*
 * Keeps the stored isSubscribed flag in line with the store. A finished billing setup goes to s,
 * which asks AppState.billingClient for subscription purchases and writes the flag. A disconnect
 * is only logged.
 */
package androidx.work

import android.util.Log
import app.prefs.AppPrefs
import app.state.AppState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/** Listens to the billing connection SplashActivity starts. */
class j_2(private val kind: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) = s(billingResult)

    override fun onBillingServiceDisconnected() {
        Log.e("BILLING_CLIENT", "onBillingServiceDisconnected")
    }

    companion object {
        /**
         * Once connected, the subscription state is read back from the store, so "isSubscribed"
         * follows what the user owns.
         */
        @JvmStatic
        fun s(billingResult: BillingResult) {
            // On any other response code nothing is queried, so the flag keeps its previous value.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                // When AppState.billingClient is null, no query runs and the flag is left as it
                // was.
                AppState.billingClient?.queryPurchasesAsync(params) { result, purchases ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The flag is false when no purchase is PURCHASED, so an empty or
                        // all-pending list clears it; one PURCHASED among several PENDING gives
                        // true.
                        AppPrefs.getInstance().putBoolean(
                            "isSubscribed",
                            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        )
                    }
                }
            } else {
                Log.e("BILLING_CLIENT", "onBillingSetupFinished: " + billingResult.responseCode)
            }
        }
    }
}
