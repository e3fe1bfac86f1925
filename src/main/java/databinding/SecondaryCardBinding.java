package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Last feature page (layout page_feature_last), with the same views as the first; its smallTitle
 * "Continue" leaves the feature pages.
 */
public final class SecondaryCardBinding extends CardItemBinding {
    public SecondaryCardBinding(ConstraintLayout root, MaterialCardView cardView, ImageView mediumIcon,
            FrameLayout nativeAdContainer, TextView smallTitle, TextView smallTitleDes) {
        super(root, cardView, mediumIcon, nativeAdContainer, smallTitle, smallTitleDes);
    }
}
