package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dornerix.lteonlyapp.R;
import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingViews;

/**
 * Speed-test screen (layout activity_speed_test). The screen starts on startLayout (server labels
 * and the "Start" button, detailsText); after connecting, gaugeLayout shows the gauge with
 * testingLayout (download and upload readings) and finishedLayout ("Test again", stopButton).
 */
public final class SpeedTestBinding {
    public final RelativeLayout root;
    /** Card around adFrame. */
    public final MaterialCardView adCard;
    public final ImageButton backButton;
    public final LinearLayout startLayout;
    public final MaterialTextView downloadText;
    /** "Start": connects and runs the test. */
    public final TextView detailsText;
    public final TextView serverNameText;
    /** Ad slot above the bottom card; nothing loads into it. */
    public final FrameLayout topAdFrame;
    public final FrameLayout adFrame;
    public final TextView serverInfoText;
    /** Premium icon. */
    public final ImageButton startButton;
    /** Shown while connecting. */
    public final ProgressBar connectingProgress;
    /** "Test again". */
    public final TextView stopButton;
    public final ScrollView gaugeLayout;
    public final SpeedView speedView;
    public final MaterialTextView uploadText;
    public final LinearLayout testingLayout;
    public final RelativeLayout finishedLayout;

    public SpeedTestBinding(RelativeLayout root, MaterialCardView adCard, ImageButton backButton,
            LinearLayout startLayout, MaterialTextView downloadText, TextView detailsText,
            TextView serverNameText, FrameLayout topAdFrame, FrameLayout adFrame, TextView serverInfoText,
            ImageButton startButton, ProgressBar connectingProgress, TextView stopButton,
            ScrollView gaugeLayout, SpeedView speedView, MaterialTextView uploadText) {
        this.root = root;
        this.adCard = adCard;
        this.backButton = backButton;
        this.startLayout = startLayout;
        this.downloadText = downloadText;
        this.detailsText = detailsText;
        this.serverNameText = serverNameText;
        this.topAdFrame = topAdFrame;
        this.adFrame = adFrame;
        this.serverInfoText = serverInfoText;
        this.startButton = startButton;
        this.connectingProgress = connectingProgress;
        this.stopButton = stopButton;
        this.gaugeLayout = gaugeLayout;
        this.speedView = speedView;
        this.uploadText = uploadText;
        // The two panels the screen's code checks but does not pass in.
        this.testingLayout = BindingViews.require(root, R.id.readingsLayout);
        this.finishedLayout = BindingViews.require(root, R.id.actionsLayout);
    }
}
