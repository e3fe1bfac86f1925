/*
 * Copies ServerListFetcher's static server name and details into the screen's two labels; since it
 * sets view text, it must run on the UI thread.
 */
package app.netmonitor

import app.speedtest.ServerListFetcher
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp

fun showServerLabels(activity: SpeedTestActivityApp) {
    activity.binding.serverNameText.text = ServerListFetcher.serverName
    activity.binding.serverInfoText.text = ServerListFetcher.serverInfo
}
