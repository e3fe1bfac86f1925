/*
 * Shows the native ad held in NativeAdCache as a full page of the feature pager. Each ad asset is
 * copied into its view, those views are registered with the NativeAdView, and then the ad is
 * bound. The Next view gets a ClickListener of kind 3 whether or not an ad was found.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.BindingFactory
import app.cache.NativeAdCache
import app.listeners.ClickListener
import databinding.NativeAdLayoutBinding

/**
 * Full-screen native page of the feature pager (BindingFactory kind 2), shown only while a native
 * ad is cached in NativeAdCache. Next (ClickListener kind 3) moves the pager on.
 */
class OptionalPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BindingFactory(this, 2).invoke() as NativeAdLayoutBinding
        val nativeAd = NativeAdCache.nativeAd
        // With no cached ad, the asset views keep the layout's own content and nothing is bound.
        if (nativeAd != null) {
            val views = binding.native
            views.adHeadline.text = nativeAd.headline
            views.adMedia.text = nativeAd.body
            views.adLittle.text = nativeAd.callToAction
            // An ad without an icon passes null, which clears the image.
            views.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            views.nativeAdView.headlineView = views.adHeadline
            views.nativeAdView.bodyView = views.adMedia
            views.nativeAdView.callToActionView = views.adLittle
            views.nativeAdView.iconView = views.adAppIcon
            // Binding comes after the asset views are registered, so the NativeAdView already
            // knows which view shows which asset.
            views.nativeAdView.setNativeAd(nativeAd)
        }
        binding.lableDes.setOnClickListener(ClickListener(this, 3))
        return binding.root
    }
}
