package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * How-to-use pager (layout activity_how_to_use).
 */
public final class ViewpagerBinding {
    public final RelativeLayout root;
    /** Card around nativeAdFrameLayout. */
    public final MaterialCardView nativeMainSimmer;
    /** Second ad slot; nothing loads into it. */
    public final FrameLayout adFrameLayout;
    public final FrameLayout nativeAdFrameLayout;
    /** "Skip": leaves the pager. */
    public final TextView tvSkip;
    /** "Next": the next page, or leaves on the last one. */
    public final TextView tvNext;
    public final SpringDotsIndicator springDotsIndicator;
    public final ViewPager2 viewPager;

    public ViewpagerBinding(RelativeLayout root, MaterialCardView nativeMainSimmer, FrameLayout adFrameLayout,
            FrameLayout nativeAdFrameLayout, TextView tvSkip, TextView tvNext,
            SpringDotsIndicator springDotsIndicator, ViewPager2 viewPager) {
        this.root = root;
        this.nativeMainSimmer = nativeMainSimmer;
        this.adFrameLayout = adFrameLayout;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.tvSkip = tvSkip;
        this.tvNext = tvNext;
        this.springDotsIndicator = springDotsIndicator;
        this.viewPager = viewPager;
    }
}
