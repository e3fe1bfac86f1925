package nativead;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The ad block of the full-screen native page: the NativeAdView and the asset views inside it.
 */
public final class NativeAdViews {
    public final ImageView adAppIcon;
    public final TextView adHeadline;
    /** Call-to-action button. */
    public final Button adLittle;
    /** Body text. */
    public final TextView adMedia;
    /** Media (image or video) view. */
    public final MediaView adTwoCard;
    public final NativeAdView nativeAdView;

    public NativeAdViews(ImageView adAppIcon, TextView adHeadline, Button adLittle, TextView adMedia,
            MediaView adTwoCard, NativeAdView nativeAdView) {
        this.adAppIcon = adAppIcon;
        this.adHeadline = adHeadline;
        this.adLittle = adLittle;
        this.adMedia = adMedia;
        this.adTwoCard = adTwoCard;
        this.nativeAdView = nativeAdView;
    }
}
