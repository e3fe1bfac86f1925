package signal

import android.Manifest
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp

/**
 * The two answers of the signal-strength permission rationale: kind 0 asks for the phone and
 * location permissions with request code 1, which onRequestPermissionsResult checks; kind 1
 * closes the screen.
 */
class RationaleAction(private val activity: SignalStrengthActivityApp, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
            else -> activity.finish()
        }
    }
}
