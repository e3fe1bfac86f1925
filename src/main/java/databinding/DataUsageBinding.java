/*
 * Inflates the data usage screen and holds its views. Unlike the other bindings, the views are
 * found in two places. inflate() passes eight of them to the constructor, and the constructor
 * itself looks up the three text views and the actions layout under root. Building one directly
 * therefore still needs a root that contains those ids, or the constructor throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerix.lteonlyapp.R;

/**
 * Data usage screen (layout activity_data_usage).
 */
public final class DataUsageBinding {
    public final RelativeLayout root;
    /** Bottom panel holding bannerAdContainer. */
    public final FrameLayout bottomPanel;
    public final FrameLayout dataUsageNativeAdContainer;
    public final ImageButton backIcon;
    public final FrameLayout bannerAdContainer;
    /** Premium icon. */
    public final ImageView premiumIcon;
    /** Usage in MB. */
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final TextView category;
    public final TextView dataUsageTV;
    public final TextView downloadUploadTV;
    /** Second top-bar button (premium). */
    public final RelativeLayout reConstraint;

    /**
     * Takes eight views, and the other four are found under root. Those lookups run after root is
     * stored, so root must be non-null.
     */
    public DataUsageBinding(RelativeLayout root, FrameLayout bottomPanel, FrameLayout dataUsageNativeAdContainer,
            ImageButton backIcon, FrameLayout bannerAdContainer, ImageView premiumIcon, ProgressBar progressBar,
            RecyclerView recycler) {
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.dataUsageNativeAdContainer = dataUsageNativeAdContainer;
        this.backIcon = backIcon;
        this.bannerAdContainer = bannerAdContainer;
        this.premiumIcon = premiumIcon;
        this.progressBar = progressBar;
        this.recycler = recycler;
        // The views the layout's checks require but the constructor does not receive.
        this.category = BindingViews.require(root, R.id.usageCategoryText);
        this.dataUsageTV = BindingViews.require(root, R.id.dataUsageText);
        this.downloadUploadTV = BindingViews.require(root, R.id.downloadUploadText);
        // The actions layout becomes reConstraint, the view that openWifiMapActivity hands to its
        // click handler.
        this.reConstraint = BindingViews.require(root, R.id.actionsLayout);
    }

    public static DataUsageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches root.
        View view = inflater.inflate(R.layout.activity_data_usage, null, false);
        // Checked only for presence, and no field keeps these two views.
        BindingViews.require(view, R.id.usageSummaryLayout);
        BindingViews.require(view, R.id.actionsLabel);
        // Order matters. backButton fills backIcon, premiumButton fills premiumIcon, usageProgress
        // fills progressBar and usageList fills recycler. The root cast expects a RelativeLayout.
        return new DataUsageBinding((RelativeLayout) view,
                BindingViews.require(view, R.id.bottomPanel),
                BindingViews.require(view, R.id.nativeAdSlot),
                BindingViews.require(view, R.id.backButton),
                BindingViews.require(view, R.id.bannerContainer),
                BindingViews.require(view, R.id.premiumButton),
                BindingViews.require(view, R.id.usageProgress),
                BindingViews.require(view, R.id.usageList));
    }
}
