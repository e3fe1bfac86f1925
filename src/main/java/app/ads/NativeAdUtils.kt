/*
 * Loads a native ad for a given ad unit id and renders it into a FrameLayout, with an optional
 * card around it. loadNativeAd hides both views and returns when ads are disabled in settings.
 * Otherwise the loader hands each received ad to populateNativeAd. That method checks premium
 * status, inflates the native layout, fills the headline, body, call to action and icon, and
 * finally binds the ad to the view.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dornerix.lteonlyapp.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import app.prefs.AppPrefs
import app.state.AppState

object NativeAdUtils {
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        frameLayout: FrameLayout,
        adLayout: MaterialCardView?,
        adIDString: String
    ) {
        // Only a true result hides the views, and no request is made in that case.
        if (AppPrefs.getSettings().isAdsDisabled()==true) {
            adLayout?.visibility = View.GONE
            frameLayout.visibility = View.GONE
            return
        }

        val adLoader = AdLoader.Builder(context, adIDString)
            .forNativeAd { ad ->
                populateNativeAd(context, frameLayout, ad, adLayout)
            }
            .withAdListener(object : AdListener() {})
            .build()

        // The request is asynchronous, and the views stay as they are until an ad arrives; load
        // failures reach only the empty listener.
        adLoader.loadAd(AdRequest.Builder().build())
    }
    fun populateNativeAd(context: Context, frameLayout: FrameLayout, nativeAd: NativeAd, adLayout: MaterialCardView?) {
        // Premium is checked only when an ad arrives, so just the card is hidden while the frame
        // keeps its current visibility and children.
        if (AppState.isPremiumUser()==true) {
            adLayout?.visibility = View.GONE
            return
        } else {
            if (adLayout?.visibility != View.VISIBLE) {
                adLayout?.visibility = View.VISIBLE
            }
        }
        frameLayout.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(context)
        // The view is inflated with a null parent and added by hand after the frame is emptied, so
        // the frame holds only this one ad view.
        val adView = inflater.inflate(R.layout.ad_layout_native, null) as NativeAdView

        // Remove any existing views from the frame
        frameLayout.removeAllViews()
        frameLayout.addView(adView)

        // Bind the views from the inflated layout
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)

        // Populate the views with ad data
        (adView.headlineView as TextView).text = nativeAd.headline

        //check if body is available or not
        if (nativeAd.body == null) {
            // A missing body or call to action uses INVISIBLE so its space in the layout is kept,
            // while a missing icon uses GONE.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        //check if cta button is available or not
        //if available set its text and the background color from AD_CTA_COLOR.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            val cta = adView.callToActionView as TextView
            cta.text = nativeAd.callToAction
            // Color.parseColor throws IllegalArgumentException if the AD_CTA_COLOR value is not a
            // valid color string.
            cta.setBackgroundColor(Color.parseColor(AppPrefs.getSettings().getString("AD_CTA_COLOR", "#30A0FA")))
        }

        //check if icon is available or not.
        //if available set the icon drawable.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // Set the native ad to the view
        adView.nativeAd = nativeAd
    }
}
