/*
 * Inflates the signal-strength layout and holds its views for the screen. inflate() looks up each
 * view by id through BindingViews.require, so a layout that lacks any of them fails at once with a
 * NullPointerException naming the resource. The constructor only stores what it is given and
 * checks nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerix.lteonlyapp.R;
import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.material.card.MaterialCardView;

/**
 * Signal strength screen (layout activity_signal_strength).
 */
public final class ActivitySignalBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final MaterialCardView adCard;
    public final SpeedView sim1Gauge;
    public final SpeedView sim2Gauge;
    public final ImageButton backButton;
    public final TextView sim1Text;
    public final TextView sim2Text;

    public ActivitySignalBinding(LinearLayout root, FrameLayout adContainer, MaterialCardView adCard,
            SpeedView sim1Gauge, SpeedView sim2Gauge, ImageButton backButton, TextView sim1Text,
            TextView sim2Text) {
        this.root = root;
        this.adContainer = adContainer;
        this.adCard = adCard;
        this.sim1Gauge = sim1Gauge;
        this.sim2Gauge = sim2Gauge;
        this.backButton = backButton;
        this.sim1Text = sim1Text;
        this.sim2Text = sim2Text;
    }

    public static ActivitySignalBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach root itself.
        View view = inflater.inflate(R.layout.activity_signal_strength, null, false);
        // The root cast expects the layout's top element to be a LinearLayout. The bottom ad frame
        // and card fill adContainer and adCard, and a view of the wrong class throws
        // ClassCastException here.
        return new ActivitySignalBinding((LinearLayout) view,
                BindingViews.require(view, R.id.bottomAdFrame),
                BindingViews.require(view, R.id.bottomAdCard),
                BindingViews.require(view, R.id.sim1Gauge),
                BindingViews.require(view, R.id.sim2Gauge),
                BindingViews.require(view, R.id.backButton),
                BindingViews.require(view, R.id.sim1Text),
                BindingViews.require(view, R.id.sim2Text));
    }
}
