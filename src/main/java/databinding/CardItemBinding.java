/*
 * Holds the views of the first feature page. Unlike the other bindings here it has no inflate(),
 * so whoever builds it must find and pass every view. The constructor only stores them, and
 * nothing checks for null.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * First feature page (layout page_feature_first).
 */
public class CardItemBinding {
    public final ConstraintLayout root;
    /** Card around nativeAdContainer. */
    public final MaterialCardView cardView;
    /** Page picture. */
    public final ImageView mediumIcon;
    public final FrameLayout nativeAdContainer;
    /** "Next": moves the feature pager on. */
    public final TextView smallTitle;
    /** "Skip". */
    public final TextView smallTitleDes;

    /**
     * Arguments are taken in field order. Swapping the two TextViews would still compile but would
     * mix up Next and Skip.
     */
    public CardItemBinding(ConstraintLayout root, MaterialCardView cardView, ImageView mediumIcon,
            FrameLayout nativeAdContainer, TextView smallTitle, TextView smallTitleDes) {
        this.root = root;
        this.cardView = cardView;
        this.mediumIcon = mediumIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.smallTitle = smallTitle;
        this.smallTitleDes = smallTitleDes;
    }
}
