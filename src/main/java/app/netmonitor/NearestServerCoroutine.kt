/*
 * Waits for the shared server list fetcher to finish, then picks the server nearest the fetcher's
 * latitude and longitude. It stores that server's name and a distance label on ServerListFetcher,
 * then shows the labels on the main thread. After 600 ticks of about 60 seconds, it clears the
 * shared field and returns.
 */
package app.netmonitor

import android.location.Location
import app.speedtest.ServerListFetcher
import com.dornerix.lteonlyapp.activities.SpeedTestActivityApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun nearestServerCoroutine(activity: SpeedTestActivityApp) {
    // Waits up to 600 ticks of 100 ms for the server list
    var remaining = 600
    // The !! requires speedTestThread to be set before this runs.
    while (!activity.speedTestThread!!.finished) {
        remaining--
        try {
            delay(100L)
        } catch (e: InterruptedException) {
        }
        if (remaining <= 0) {
            activity.speedTestThread = null
            return
        }
    }
    val thread = activity.speedTestThread?: return
    var distance: Double
    var lat: Double
    var lon: Double
    val serverMap = thread.servers
    distance = 1.9349458E7
    var result = 0
    val coordinateTable = thread.serverCoordinates
    lat = thread.latitude
    lon = thread.longitude
    val iterator = serverMap.keys.iterator()
    while (iterator.hasNext()) {
        val key = iterator.next()
        val sourceLocation = Location("Source")
        sourceLocation.latitude = lat
        sourceLocation.longitude = lon
        val destinationLocation = Location("Dest")
        // Each server key needs an entry in serverCoordinates, with latitude and longitude as
        // numeric strings at indexes 0 and 1; otherwise this throws.
        val destinationData = coordinateTable[key]!!
        val coordinate = destinationData[0].toDouble()
        destinationLocation.latitude = coordinate
        val longitude = destinationData[1].toDouble()
        destinationLocation.longitude = longitude
        val newDistance = sourceLocation.distanceTo(destinationLocation).toDouble()
        if (distance > newDistance) {
            result = key
            distance = newDistance
        }
    }
    // If no server beat the starting distance, result stays 0, and this returns unless key 0 has
    // coordinates.
    if (coordinateTable[result] == null) return
    ServerListFetcher.serverName = coordinateTable[result]!![2]
    // The distance in metres is rounded to whole kilometres; for example, 12600 m becomes 13 km.
    ServerListFetcher.serverInfo = "${coordinateTable[result]!![3]} (${Math.round(distance / 1000)} km)"
    withContext(Dispatchers.Main) { showServerLabels(activity) }
}
