/*
 * Inflates the dashboard layout and keeps typed references to its cards, icons and ad slots. The
 * field names do not match the views they hold. Each field takes the view whose id sits in the
 * same position in inflate(), so the field comments, not the names, say what a view is. Any change
 * to the constructor's argument order or to the layout ids must be made in both places together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerix.lteonlyapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Dashboard (layout activity_dashboard). The names are the ones the dashboard code uses; the
 * comment on each says what its click opens.
 */
public final class DashboardBinding {
    public final ConstraintLayout root;
    /** SIM info card. */
    public final MaterialCardView dataUsageBtn;
    public final MaterialCardView nativeAdCard;
    /** Collapsible banner slot. */
    public final FrameLayout bannerContainer;
    /** Light/dark switch. */
    public final ImageView themeIcon;
    /** Data usage card. */
    public final MaterialCardView rateBtn;
    /** 4G/LTE switch card (MainActivity). */
    public final MaterialCardView settingsBtn;
    /** How-to-use card. */
    public final MaterialCardView featureBtn;
    /** Native ad slot inside nativeAdCard. */
    public final FrameLayout nativeAdContainer;
    /** Second ad slot, shown when the exit banner flag is on. */
    public final FrameLayout adContainer;
    /** Premium icon. */
    public final ImageView speedTestBtn;
    /** Settings icon. */
    public final ImageView networkInfoBtn;
    /** Signal strength card. */
    public final MaterialCardView notificationBtn;
    /** Speed test card. */
    public final MaterialCardView lteOnlyBtn;

    /**
     * Stores views only and does no lookup or null check.
     */
    public DashboardBinding(ConstraintLayout root, MaterialCardView dataUsageBtn, MaterialCardView nativeAdCard,
            FrameLayout bannerContainer, ImageView themeIcon, MaterialCardView rateBtn,
            MaterialCardView settingsBtn, MaterialCardView featureBtn, FrameLayout nativeAdContainer,
            FrameLayout adContainer, ImageView speedTestBtn, ImageView networkInfoBtn,
            MaterialCardView notificationBtn, MaterialCardView lteOnlyBtn) {
        this.root = root;
        this.dataUsageBtn = dataUsageBtn;
        this.nativeAdCard = nativeAdCard;
        this.bannerContainer = bannerContainer;
        this.themeIcon = themeIcon;
        this.rateBtn = rateBtn;
        this.settingsBtn = settingsBtn;
        this.featureBtn = featureBtn;
        this.nativeAdContainer = nativeAdContainer;
        this.adContainer = adContainer;
        this.speedTestBtn = speedTestBtn;
        this.networkInfoBtn = networkInfoBtn;
        this.notificationBtn = notificationBtn;
        this.lteOnlyBtn = lteOnlyBtn;
    }

    public static DashboardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches root.
        View view = inflater.inflate(R.layout.activity_dashboard, null, false);
        // These three lookups keep no reference. They only make inflation fail if the bottom ad
        // card, the logo or the header is missing from the layout.
        BindingViews.require(view, R.id.bottomAdCard);
        BindingViews.require(view, R.id.dashboardLogo);
        BindingViews.require(view, R.id.dashboardHeader);
        // Positions decide the fields, which shows the naming mismatch. For example, simInfoCard
        // lands in dataUsageBtn, and dataUsageCard lands in rateBtn. require() casts unchecked, so
        // a view of the wrong class throws ClassCastException only here, at runtime.
        return new DashboardBinding((ConstraintLayout) view,
                BindingViews.require(view, R.id.simInfoCard),
                BindingViews.require(view, R.id.nativeAdCard),
                BindingViews.require(view, R.id.bannerContainer),
                BindingViews.require(view, R.id.themeIcon),
                BindingViews.require(view, R.id.dataUsageCard),
                BindingViews.require(view, R.id.lteSwitchCard),
                BindingViews.require(view, R.id.howToUseCard),
                BindingViews.require(view, R.id.nativeAdFrame),
                BindingViews.require(view, R.id.bottomAdFrame),
                BindingViews.require(view, R.id.premiumButton),
                BindingViews.require(view, R.id.settingsIcon),
                BindingViews.require(view, R.id.signalCard),
                BindingViews.require(view, R.id.speedTestCard));
    }
}
