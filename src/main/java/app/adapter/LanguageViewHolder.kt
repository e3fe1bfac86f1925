package app.adapter

import com.android.billingclient.api.PendingPurchasesParams

/**
 * The pending-purchases settings SplashActivity hands to its billing client (kind 16): pending
 * one-time purchases are enabled.
 */
class LanguageViewHolder(kind: Int) {
    @JvmField
    val params: PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
}
