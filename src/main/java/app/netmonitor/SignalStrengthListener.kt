package app.netmonitor

import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import app.charts.ChartUtils
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp

class SignalStrengthListener(private val activity: SignalStrengthActivityApp) : PhoneStateListener() {

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        super.onSignalStrengthsChanged(signalStrength)

        // The value is the dBm reading without its sign: GSM reports ASU (dBm = 2 * ASU - 113), and
        // CDMA reports a negative dBm.
        val gsmStrength = if (signalStrength.isGsm) {
            113 - 2 * signalStrength.gsmSignalStrength
        } else {
            -signalStrength.cdmaDbm
        }.toFloat()

        ChartUtils.setValue(activity.binding.sim1Gauge, gsmStrength)

        ChartUtils.setValue(activity.binding.sim2Gauge, gsmStrength + 5)
        activity.binding.sim1Text.text = "(SIM 1) " + "-" + gsmStrength + " dBm"
        activity.binding.sim2Text.text = "(SIM 2) " + "-" + (gsmStrength + 5) + " dBm"
    }
}
