// Stand-in for Google Mobile Ads SDK: NativeAd (+Image, OnNativeAdLoadedListener). The stand-in's
// native ad holds the texts and icon AdLoader made for it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Unlike the SDK's abstract NativeAd, this class is concrete: a public constructor sets the texts
 * and icon directly.
 */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
