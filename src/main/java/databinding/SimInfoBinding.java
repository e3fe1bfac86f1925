/*
 * Holds the SIM info screen's views: a RelativeLayout root, a bottom ad frame inside a card, a
 * scrolling content area, a back button, and two sets of four text views. inflate builds the
 * layout with no parent, resolves every view by id through BindingViews.require, and passes them
 * to the constructor in declaration order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dornerix.lteonlyapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * SIM info screen (layout activity_sim_info).
 */
public final class SimInfoBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final MaterialCardView adCard;
    /**
     * GlobalLayoutListener kind 1 registers on this view's tree observer and marks the SIM info
     * screen ready after its first layout pass.
     */
    public final ScrollView content;
    public final ImageButton backButton;
    /**
     * The fields ending in 1 and those ending in 2 form two matching sets of carrier, country,
     * name and mnc views, one set per suffix.
     */
    public final TextView carrier1;
    public final TextView country1;
    public final TextView name1;
    public final TextView mnc1;
    public final TextView carrier2;
    public final TextView country2;
    public final TextView name2;
    public final TextView mnc2;

    public SimInfoBinding(RelativeLayout root, FrameLayout adContainer, MaterialCardView adCard, ScrollView content,
            ImageButton backButton, TextView carrier1, TextView country1, TextView name1, TextView mnc1,
            TextView carrier2, TextView country2, TextView name2, TextView mnc2) {
        this.root = root;
        this.adContainer = adContainer;
        this.adCard = adCard;
        this.content = content;
        this.backButton = backButton;
        this.carrier1 = carrier1;
        this.country1 = country1;
        this.name1 = name1;
        this.mnc1 = mnc1;
        this.carrier2 = carrier2;
        this.country2 = country2;
        this.name2 = name2;
        this.mnc2 = mnc2;
    }

    public static SimInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_sim_info, null, false);
        // The root must be a RelativeLayout for this cast to pass. The ids bottomAdFrame and
        // bottomAdCard fill adContainer and adCard.
        return new SimInfoBinding((RelativeLayout) view,
                BindingViews.require(view, R.id.bottomAdFrame),
                BindingViews.require(view, R.id.bottomAdCard),
                BindingViews.require(view, R.id.content),
                BindingViews.require(view, R.id.backButton),
                BindingViews.require(view, R.id.carrier1),
                BindingViews.require(view, R.id.country1),
                BindingViews.require(view, R.id.name1),
                BindingViews.require(view, R.id.mnc1),
                BindingViews.require(view, R.id.carrier2),
                BindingViews.require(view, R.id.country2),
                BindingViews.require(view, R.id.name2),
                BindingViews.require(view, R.id.mnc2));
    }
}
