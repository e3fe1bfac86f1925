package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nativead.NativeAdViews

/**
 * Full-screen native ad page of the feature pager (layout page_full_native). [native] is the ad
 * block; [lableDes] is the "Next" button below it, which moves the pager on.
 */
class NativeAdLayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val native: NativeAdViews,
    @JvmField val lableDes: TextView,
)
