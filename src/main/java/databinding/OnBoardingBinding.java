/*
 * Holds the onboarding video screen's views: the ConstraintLayout root, the Next button, a
 * FrameLayout for a native ad and the VideoView that plays the video. There is no inflate here, so
 * the builder passes in views it has already found.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Onboarding video screen (layout activity_onboarding).
 */
public final class OnBoardingBinding {
    public final ConstraintLayout root;
    /** "Next". */
    public final TextView nextButton;
    public final FrameLayout nativeAdFrame;
    public final VideoView videoView;

    public OnBoardingBinding(ConstraintLayout root, TextView nextButton, FrameLayout nativeAdFrame,
            VideoView videoView) {
        this.root = root;
        this.nextButton = nextButton;
        this.nativeAdFrame = nativeAdFrame;
        this.videoView = videoView;
    }
}
