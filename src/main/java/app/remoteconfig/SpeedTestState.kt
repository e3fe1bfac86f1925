package app.remoteconfig

/**
 * Thread that fetches the speed-test server list and the client's position. [finished] turns
 * true only once both are in; until then (or when they cannot be fetched) it stays false.
 */
class SpeedTestState : Thread() {
    /** Server id to server URL. */
    val servers = HashMap<Int, String>()

    /** Server id to its data: [0] latitude, [1] longitude, then the rest of the server entry. */
    val serverCoordinates = HashMap<Int, List<String>>()

    var latitude = 0.0
    var longitude = 0.0

    @Volatile
    var finished = false

    companion object {
        @JvmField
        var serverName: String? = null

        @JvmField
        var serverInfo: String? = null
    }
}
