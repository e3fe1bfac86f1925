/*
 * Builds the last feature page from a SecondaryCardBinding. It either loads a native ad into the
 * card or hides the card, depending on a remote flag. Its small title opens the usage questions
 * screen and closes the activity that hosts the pager.
 */
package lastpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.NativeAdUtils
import app.binding.BindingFactory
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigFlags
import com.dornerix.lteonlyapp.activities.UserUsageInfoActivity
import databinding.SecondaryCardBinding

/**
 * Last page of the feature pager (BindingFactory's else kind). Its native slot follows
 * feature_native_2, and next leaves the pager for UserUsageInfoActivity.
 */
class LastPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kind 12 has to produce a SecondaryCardBinding, or this cast throws at once.
        val binding = BindingFactory(this, 12).invoke() as SecondaryCardBinding
        if (RemoteConfigFlags.featureNative2) {
            NativeAdUtils.loadNativeAd(requireActivity(), binding.nativeAdContainer, binding.cardView, "ca-app-pub-0000000000000000/0000000000")
        } else {
            // With the flag off the card is removed from layout, so no empty ad space stays on the
            // page.
            binding.cardView.visibility = View.GONE
        }
        AppPrefs.setClickListener(binding.smallTitle) {
            val activity = requireActivity()
            activity.startActivity(Intent(activity, UserUsageInfoActivity::class.java))
            // finish removes the hosting activity, so going back from the usage screen does not
            // return to the feature pages.
            activity.finish()
        }
        return binding.root
    }
}
