/*
 * Dispatches a view click to one of several actions chosen by `kind`, with `target` cast to the
 * type that action needs. The actions clear or mask text fields, forward to handlers, or advance a
 * pager. The default kind runs the splash start-button flow: it counts app opens in preferences,
 * cancels a still-running init job, and shows an interstitial whose callback variant depends on
 * whether this is the first launch.
 */
package app.listeners

import app.prefs.AppPrefs
import app.prefs.SettingsPrefs
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dornerix.lteonlyapp.activities.FeatureActivity
import com.dornerix.lteonlyapp.activities.SplashActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.util.AppHelpers
import com.google.android.material.datepicker.n_2
import app.ads.AdLoader2
import pages.OptionalPageFragment as FullScreenNativeFragment
import app.netmonitor.SplashCallback

/**
 * Click listener that runs the action selected by `kind` on `target`.
 */
class ClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The text is cleared and the state refreshed only when the field is non-null, since
            // ?.also runs on the field returned by apply.
            0 -> { val lvh = target as LanguageViewHolder; lvh.inputField?.apply { text?.clear() }?.also { lvh.updateState() } }
            1 -> (target as ItemActionHandler).onItemAction()
            // The cursor position is saved before the masking is toggled and restored afterward;
            // this is skipped when selectionEnd is -1, meaning there is no selection.
            2 -> { val pf = target as PasswordField; pf.textView?.apply { val pos = selectionEnd; if (transformationMethod is PasswordTransformationMethod) { transformationMethod = null } else { transformationMethod = PasswordTransformationMethod.getInstance() }; if (pos >= 0) setSelection(pos) }?.also { pf.refreshState() } }
            3 -> {
                val fragment = target as FullScreenNativeFragment
                fragment.activity?.let { AppHelpers.logEvent(it, "full_screen_native_next") }
                val pager = (fragment.activity as FeatureActivity).viewpager
                // The pager moves one page forward, and the host activity must be a
                // FeatureActivity for the cast to succeed.
                pager.currentItem = pager.currentItem + 1
            }
            4 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            5 -> {
                (target as n_2).h()
                throw NullPointerException()
            }
            else -> {
                val actvt = target as SplashActivity
                AdLoader2.loadInterstitial(actvt)
                val prefs = AppPrefs.getPrefs()
                var appCount = 0
                try {
                    // A stored value of the wrong type is logged, and the counter then restarts
                    // from 0.
                    appCount = prefs.second.getInt("app_open_counter", 0)
                } catch (e: ClassCastException) {
                    SettingsPrefs.logTypeMismatch("app_open_counter", "Int", e)
                }
                // For example, a stored 4 is written back as 5; apply() commits the edit
                // asynchronously.
                AppPrefs.getPrefs().second.edit().putInt("app_open_counter", appCount + 1).apply()
                AppHelpers.logEvent(actvt, "start_button_clicked")
                // if still in initialization, cancel
                if (actvt.initJob != null && actvt.initJob!!.isActive) {
                    actvt.initJob?.cancel(null)
                }
                // is_FIRST_TIME defaults to true, so a missing key takes callback variant 1;
                // otherwise dashboardFromSplash is set before variant 2 is shown.
                if (AppPrefs.getPrefs().readBoolean("is_FIRST_TIME", true)) {
                    AdLoader2.showInterstitial(actvt, SplashCallback(actvt, 1))
                } else {
                    SplashActivity.dashboardFromSplash = true
                    AdLoader2.showInterstitial(actvt, SplashCallback(actvt, 2))
                    AppHelpers.logEvent(actvt, "dashbaord_screen_from_splash")
                }
            }
        }
    }
}
