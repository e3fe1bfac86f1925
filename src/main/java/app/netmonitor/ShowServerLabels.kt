package app.netmonitor

import app.remoteconfig.SpeedTestState
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

fun showServerLabels(activity: SpeedTestActivityApp) {
    activity.binding.serverNameText.text = SpeedTestState.serverName
    activity.binding.serverInfoText.text = SpeedTestState.serverInfo
}
