/*
 * Builds the first feature page from a CardItemBinding. It loads a native ad into the card when a
 * remote flag is on and hides the card when the flag is off. Its small title moves the
 * FeatureActivity pager forward by one page.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.NativeAdUtils
import app.binding.BindingFactory
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigFlags
import com.dornerix.lteonlyapp.activities.FeatureActivity
import databinding.CardItemBinding

/**
 * First page of the feature pager (BindingFactory kind 1). Its native slot follows
 * feature_native_1, and next moves the pager on.
 */
class LeadingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kind 1 has to produce a CardItemBinding, or this cast throws at once.
        val binding = BindingFactory(this, 1).invoke() as CardItemBinding
        if (RemoteConfigFlags.featureNative1) {
            NativeAdUtils.loadNativeAd(requireActivity(), binding.nativeAdContainer, binding.cardView, "ca-app-pub-0000000000000000/0000000000")
        } else {
            binding.cardView.visibility = View.GONE
        }
        AppPrefs.setClickListener(binding.smallTitle) {
            // requireActivity throws if the fragment is detached, and the cast needs the host to
            // be a FeatureActivity.
            val pager = (requireActivity() as FeatureActivity).viewpager
            // ViewPager2 clamps the index to its last item, so on the final page this call changes
            // nothing.
            pager.currentItem = pager.currentItem + 1
        }
        return binding.root
    }
}
