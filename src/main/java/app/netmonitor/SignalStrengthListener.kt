package app.netmonitor

import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import app.charts.ChartUtils
import com.dornerix.lteonlyapp.activities.SignalStrengthActivityApp

class SignalStrengthListener(private val activity: SignalStrengthActivityApp) : PhoneStateListener() {

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        super.onSignalStrengthsChanged(signalStrength)

        val gsmStrength = if (signalStrength.isGsm) {
            signalStrength.gsmSignalStrength
        } else {
            signalStrength.cdmaDbm
        }.toFloat()

        ChartUtils.setValue(activity.binding.sim1Gauge, gsmStrength)

        ChartUtils.setValue(activity.binding.sim2Gauge, gsmStrength + 5)
        activity.binding.sim1Text.text = "(SIM 1) " + "-" + gsmStrength + " dBm"
        activity.binding.sim2Text.text = "(SIM 2) " + "-" + (gsmStrength + 5) + " dBm"
    }
}
