/*
 * Builds the pages of a ViewPager2 only once, in the constructor, as either two or three
 * fragments, and hands them out by position.
 */
package app.feature;

import androidx.fragment.app.Fragment;

import com.dornerix.lteonlyapp.activities.FeatureActivity;

import java.util.List;

import app.remoteconfig.RemoteConfigFlags;
import lastpage.LastPageFragment;
import app.binding.ListUtils;
import pages.LeadingPageFragment;
import pages.OptionalPageFragment;
import app.cache.NativeAdCache;

public final class FeaturePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Fixed at construction, so a later change to NativeAdCache.nativeAd or the remote flag does
     * not change the page count.
     */
    public final List fragments;

    public FeaturePagerAdapter(FeatureActivity featureActivity) {
        super(featureActivity);
        List pages;
        // the middle page is only shown when the state is present and the flag is on
        if (NativeAdCache.nativeAd != null && RemoteConfigFlags.showFullScreenNative) {
            pages = ListUtils.listOf(new Fragment[]{new LeadingPageFragment(), new OptionalPageFragment(), new LastPageFragment()});
        } else {
            pages = ListUtils.listOf(new Fragment[]{new LeadingPageFragment(), new LastPageFragment()});
        }
        this.fragments = pages;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance, not a new one; a position outside 0 to size minus 1 makes
        // List.get throw.
        return (Fragment) this.fragments.get(position);
    }
}
