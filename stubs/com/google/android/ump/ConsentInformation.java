// Stand-in for Google User Messaging Platform: ConsentInformation (+ success and failure listeners).
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only requestConsentInfoUpdate, unlike the SDK's fuller interface.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
