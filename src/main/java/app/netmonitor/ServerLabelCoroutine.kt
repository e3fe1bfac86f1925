package app.netmonitor

import app.remoteconfig.SpeedTestState
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

fun serverLabelCoroutine(activity: SpeedTestActivityApp) {
    val value = SpeedTestState.serverName
    activity.binding.serverNameText.text = value
    val value2 = SpeedTestState.serverInfo
    activity.binding.serverInfoText.text = value2
}
