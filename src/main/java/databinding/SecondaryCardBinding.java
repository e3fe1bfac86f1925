package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Last feature page (layout page_feature_last), with the same views as the first.
 */
public final class SecondaryCardBinding {
    public final ConstraintLayout root;
    /** Card around nativeAdContainer. */
    public final MaterialCardView cardView;
    /** Page picture. */
    public final ImageView mediumIcon;
    public final FrameLayout nativeAdContainer;
    /** "Continue": leaves the feature pages. */
    public final TextView smallTitle;
    /** "Skip". */
    public final TextView smallTitleDes;

    public SecondaryCardBinding(ConstraintLayout root, MaterialCardView cardView, ImageView mediumIcon,
            FrameLayout nativeAdContainer, TextView smallTitle, TextView smallTitleDes) {
        this.root = root;
        this.cardView = cardView;
        this.mediumIcon = mediumIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.smallTitle = smallTitle;
        this.smallTitleDes = smallTitleDes;
    }
}
