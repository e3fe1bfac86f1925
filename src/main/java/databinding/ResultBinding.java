/*
 * Holds the speed-test result screen's views as final fields: the download and upload text, the
 * back and test-again buttons, and two ad frames, one of them wrapped in a card. The class has no
 * inflate, so the caller finds every view and hands it to the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Speed-test result screen (layout activity_result).
 */
public final class ResultBinding {
    public final ConstraintLayout root;
    /** Card around nativeAdFrame. */
    public final MaterialCardView nativeAdContainer;
    /** Back arrow: returns to the speed test. */
    public final ImageButton homeButton;
    public final MaterialTextView downloadText;
    /** Ad slot at the top; nothing loads into it. */
    public final FrameLayout topAdFrame;
    public final FrameLayout nativeAdFrame;
    /** "Test again". */
    public final TextView testAgainButton;
    public final MaterialTextView uploadText;

    /**
     * Parameters come in field-declaration order. Download and upload are both MaterialTextView,
     * so swapping them still compiles but shows each value in the other's place.
     */
    public ResultBinding(ConstraintLayout root, MaterialCardView nativeAdContainer, ImageButton homeButton,
            MaterialTextView downloadText, FrameLayout topAdFrame, FrameLayout nativeAdFrame,
            TextView testAgainButton, MaterialTextView uploadText) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.homeButton = homeButton;
        this.downloadText = downloadText;
        this.topAdFrame = topAdFrame;
        this.nativeAdFrame = nativeAdFrame;
        this.testAgainButton = testAgainButton;
        this.uploadText = uploadText;
    }
}
