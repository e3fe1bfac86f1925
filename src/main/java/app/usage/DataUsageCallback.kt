/*
 * Handles data-usage screen events, chosen by kind. Kind 0 puts a list of AppUsageInfo into the
 * recycler, kind 1 opens premium and logs it, kind 2 shows an interstitial, and any other kind
 * finishes the activity.
 */
package app.usage

import android.view.View
import app.ads.AdLoader2
import app.feature.ItemAdapter
import app.model.AppUsageInfo
import app.state.AppState
import com.dornerix.lteonlyapp.activities.data_usage.DataUsageActivity
import app.util.AppHelpers

class DataUsageCallback(private val activity: DataUsageActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: p1 must be a List of AppUsageInfo.
                val it = p1 as List<AppUsageInfo>
                activity.binding.recycler.adapter = ItemAdapter(it, 0)
                return Unit
            }
            1 -> {
                (p1 as android.view.View)
                AppState.openPremium(activity)
                AppHelpers.logEvent(activity, "premium_from_data_usage")
                return Unit
            }
            2 -> {
                (p1 as android.view.View)
                // Completion is handled by a new instance of kind 3, which takes the else branch,
                // so closing the interstitial finishes the activity.
                AdLoader2.showInterstitial(activity, DataUsageCallback(activity, 3))
                return Unit
            }
            else -> {
                (p1 as Boolean)
                activity.finish()
                return Unit
            }
        }
    }
}
