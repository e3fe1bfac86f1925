/*
 * Holds the two views of the feature onboarding layout: its ConstraintLayout root and the
 * ViewPager2 that pages through it. inflate builds the layout and finds the pager by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerix.lteonlyapp.R;

/**
 * Feature onboarding screen (layout activity_feature).
 */
public final class FeatureBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;

    public FeatureBinding(ConstraintLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    public static FeatureBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must attach the
        // returned root.
        View view = inflater.inflate(R.layout.activity_feature, null, false);
        // The cast needs the layout's top view to be a ConstraintLayout.
        return new FeatureBinding((ConstraintLayout) view, BindingViews.require(view, R.id.view_pager));
    }
}
