/*
 * Holds the usage questions screen's views: eight answer rows, the eight check boxes they toggle,
 * a native ad frame and the Continue view, under a ConstraintLayout root. The class only carries
 * views and builds nothing itself. The pairing of rows to check boxes is given by the row
 * comments, not by the field names.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Usage questions screen (layout activity_usage_questions). Each option row toggles the check box
 * named in its comment; headphoneOption is the "Continue" button.
 */
public final class UserUsageInfoBinding {
    public final ConstraintLayout root;
    /** "A bit of everything" (fifthOptionCheck). */
    public final LinearLayout usbOption;
    /**
     * By position the pairing is tvOption to first, outdoorOption to second, tabletOption to
     * third, phoneOption to fourth, usbOption to fifth, wearablesOption to sixth, laptopOption to
     * seventh and travelOption to eighth.
     */
    public final MaterialCheckBox firstOptionCheck;
    public final MaterialCheckBox secondOptionCheck;
    public final MaterialCheckBox thirdOptionCheck;
    public final MaterialCheckBox fourthOptionCheck;
    public final MaterialCheckBox fifthOptionCheck;
    public final MaterialCheckBox sixthOptionCheck;
    public final MaterialCheckBox seventhOptionCheck;
    public final MaterialCheckBox eighthOptionCheck;
    /** "Shopping and food delivery" (seventhOptionCheck). */
    public final LinearLayout laptopOption;
    public final FrameLayout nativeAdContainer;
    /** "Maps and navigation" (secondOptionCheck). */
    public final LinearLayout outdoorOption;
    /** "Continue". */
    public final TextView headphoneOption;
    /** "Games" (thirdOptionCheck). */
    public final LinearLayout tabletOption;
    /** "Social media" (fourthOptionCheck). */
    public final LinearLayout phoneOption;
    /** "Music streaming" (sixthOptionCheck). */
    public final LinearLayout wearablesOption;
    /** "Travel" (eighthOptionCheck). */
    public final LinearLayout travelOption;
    /** "Watching videos" (firstOptionCheck). */
    public final LinearLayout tvOption;

    /**
     * The constructor takes all 19 views in field-declaration order, which interleaves rows and
     * check boxes. All eight check boxes share one type and all eight rows share LinearLayout, so
     * a swapped argument still compiles but pairs the wrong views.
     */
    public UserUsageInfoBinding(ConstraintLayout root, LinearLayout usbOption, MaterialCheckBox firstOptionCheck,
            MaterialCheckBox secondOptionCheck, MaterialCheckBox thirdOptionCheck,
            MaterialCheckBox fourthOptionCheck, MaterialCheckBox fifthOptionCheck,
            MaterialCheckBox sixthOptionCheck, MaterialCheckBox seventhOptionCheck,
            MaterialCheckBox eighthOptionCheck, LinearLayout laptopOption, FrameLayout nativeAdContainer,
            LinearLayout outdoorOption, TextView headphoneOption, LinearLayout tabletOption,
            LinearLayout phoneOption, LinearLayout wearablesOption, LinearLayout travelOption,
            LinearLayout tvOption) {
        this.root = root;
        this.usbOption = usbOption;
        this.firstOptionCheck = firstOptionCheck;
        this.secondOptionCheck = secondOptionCheck;
        this.thirdOptionCheck = thirdOptionCheck;
        this.fourthOptionCheck = fourthOptionCheck;
        this.fifthOptionCheck = fifthOptionCheck;
        this.sixthOptionCheck = sixthOptionCheck;
        this.seventhOptionCheck = seventhOptionCheck;
        this.eighthOptionCheck = eighthOptionCheck;
        this.laptopOption = laptopOption;
        this.nativeAdContainer = nativeAdContainer;
        this.outdoorOption = outdoorOption;
        this.headphoneOption = headphoneOption;
        this.tabletOption = tabletOption;
        this.phoneOption = phoneOption;
        this.wearablesOption = wearablesOption;
        this.travelOption = travelOption;
        this.tvOption = tvOption;
    }
}
