/*
 * Parses the backend's JSON reply to an upload. It reads the whole Reader and keeps only
 * nextRequestWaitMillis, which becomes 0 when the key is absent.
 */
package app.transport.model

import java.io.Reader
import org.json.JSONObject

/** The backend's answer to an upload. */
class UploadResponse(val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun fromJson(reader: Reader): UploadResponse =
            UploadResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
