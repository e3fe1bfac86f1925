package app.speedtest

import android.util.Log
import app.prefs.AppPrefs
import com.dornerix.lteonlyapp.R
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Thread that fetches the speed-test server list and the client's position from the speed-test
 * service (the setting [SETTING], by default R.string.speed_test_server). [finished] turns true only
 * once both are in; until then (or when they cannot be fetched) it stays false.
 * The service answers in plain text, fields separated by ';': `/servers` one line per server
 * (id;url;latitude;longitude;name;sponsor), `/position` latitude;longitude.
 */
class ServerListFetcher : Thread() {
    /** Server id to server URL. */
    val servers = HashMap<Int, String>()

    /** Server id to its data: [0] latitude, [1] longitude, then the rest of the server entry. */
    val serverCoordinates = HashMap<Int, List<String>>()

    var latitude = 0.0
    var longitude = 0.0

    @Volatile
    var finished = false

    override fun run() {
        try {
            val base = address()
            for (line in get("$base/servers").lines()) {
                val fields = line.split(';')
                if (fields.size < 6) continue
                val id = fields[0].trim().toInt()
                servers[id] = fields[1].trim().trimEnd('/')
                serverCoordinates[id] = fields.drop(2)
            }
            val position = get("$base/position").split(';')
            latitude = position[0].trim().toDouble()
            longitude = position[1].trim().toDouble()
            finished = true
        } catch (e: Exception) {
            Log.w("ServerListFetcher", "No server list from the speed-test service", e)
        }
    }

    companion object {
        @JvmField
        var serverName: String? = null

        @JvmField
        var serverInfo: String? = null

        /** The setting that holds the speed-test service's address. */
        const val SETTING = "SPEED_TEST_SERVER"

        @JvmStatic
        fun address(): String {
            val store = AppPrefs.prefs()
            return (store.getString(SETTING, null) ?: store.appContext.getString(R.string.speed_test_server)).trimEnd('/')
        }

        /** A connection to [url] that gives up after a few seconds. */
        @JvmStatic
        fun open(url: String): HttpURLConnection =
            (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 5000
                readTimeout = 5000
            }

        /** What [body] reads from the stream [connection] answers; anything but 200 is an IOException. */
        @JvmStatic
        fun <T> read(connection: HttpURLConnection, body: (InputStream) -> T): T {
            try {
                if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode} from ${connection.url}")
                return connection.inputStream.use(body)
            } finally {
                connection.disconnect()
            }
        }

        /** The text [connection] answers. */
        @JvmStatic
        fun read(connection: HttpURLConnection): String = read(connection) { String(it.readBytes()) }

        @JvmStatic
        fun get(url: String): String = read(open(url))
    }
}
