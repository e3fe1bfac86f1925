package app.netmonitor

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Called when the consent form closes, or when none had to be shown. */
class ConsentFormCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Log.w("Consent", formError.errorCode.toString() + ": " + formError.message)
        }
    }
}
