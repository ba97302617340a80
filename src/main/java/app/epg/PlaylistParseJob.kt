/*
 * Decodes a playlist response given as a String or InputStream, checks that it has "xstream" and
 * "m3u" keys, and syncs the parsed connections into the database for the configured login type.
 * Every outcome goes to onError on the main thread, with "s" meaning success.
 */
package app.epg

import app.api.endpoints.ModelMapper
import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONArray
import org.json.JSONObject

class PlaylistParseJob(
    private val payload: Any?,
    private val settings: PsConfigurations,
    private val container: StreamRepository,
    private val onError: (String?) -> Unit
) {

    suspend fun run() {
        try {
            // A String is used as is, and an InputStream is read fully and closed by use; any
            // other type, or null, gives null.
            val jsonStr = payload as? String ?: (payload as? java.io.InputStream)?.use { it.reader().readText() }
            if (jsonStr == null) {
                launchOnMain { onError("Cannot read bytes received from server") }
                return
            }

            val body = JSONObject(jsonStr)

            if (!body.has("xstream") || !body.has("m3u")) {
                launchOnMain { onError("Unauthorised Access, Activated connection belongs to other user") }
                return
            }

            // Both keys must exist, but only one of them needs to hold an array.
            val hasJsonArray = body["xstream"] is JSONArray
                    || body["m3u"] is JSONArray

            if (!hasJsonArray) {
                launchOnMain { onError("Xstream or M3u Connections array not found") }
                return
            }

            val pairs = ModelMapper.parseXstreamAndM3uConnections(body, settings)

            container.database.connectionInfoDao().syncConnectionsWithLoginTypeInTransaction(
                pairs,
                settings.psLoginType
            )

            launchOnMain { onError("s") }

        } catch (e: Exception) {

            // JSON and database failures all map to this single message.
            launchOnMain { onError("Some error occurred during parsing playlist") }
        }
    }
}
