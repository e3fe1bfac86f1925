// Stand-in for Google User Messaging Platform: UserMessagingPlatform. No consent form is required
// here, so loadAndShowConsentFormIfRequired calls back at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener successListener,
                    OnConsentInfoUpdateFailureListener failureListener) {
                // The update always succeeds; like the real one it answers on the main looper.
                new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
