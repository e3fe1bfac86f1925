package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Settings screen (layout activity_setting). Each option is named by the SettingClickHandler case
 * it is wired to.
 */
public final class SettingBinding {
    public final ConstraintLayout root;
    /** Card around nativeAdFrame. */
    public final MaterialCardView nativeAdContainer;
    /** Premium banner. */
    public final FrameLayout option0;
    /** "Remove ads" (premium). */
    public final TextView option5;
    /** Back arrow. */
    public final ImageButton option6;
    public final FrameLayout nativeAdFrame;
    /** Light/dark mode row; its icon and text follow the stored theme. */
    public final TextView themeToggle;
    /** "Language". */
    public final TextView option2;
    /** "How to use". */
    public final TextView option3;
    /** "Privacy policy". */
    public final TextView option4;
    /** "Share app". */
    public final TextView option7;

    public SettingBinding(ConstraintLayout root, MaterialCardView nativeAdContainer, FrameLayout option0,
            TextView option5, ImageButton option6, FrameLayout nativeAdFrame, TextView themeToggle,
            TextView option2, TextView option3, TextView option4, TextView option7) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.option0 = option0;
        this.option5 = option5;
        this.option6 = option6;
        this.nativeAdFrame = nativeAdFrame;
        this.themeToggle = themeToggle;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option7 = option7;
    }
}
