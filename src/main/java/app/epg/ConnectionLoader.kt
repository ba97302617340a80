/*
 * Parses the JSON text passed in as macAddress, replaces the stored connections for its login
 * code, refreshes the active connection from the database, and reports a status string through
 * onDone on the main thread. Each path, including a thrown exception, ends in an onDone call. "s"
 * marks success, and any other string describes the failure.
 */
package app.epg

import app.api.endpoints.JsonUtils
import app.api.endpoints.ModelMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import org.json.JSONObject

class ConnectionLoader(
    private val container: StreamRepository,
    private val macAddress: String?,
    private val onDone: (String?) -> Unit
) {

    suspend fun load() {
        try {
            if (macAddress == null) {
                launchOnMain { onDone("Connection error") }
                return
            }

            // The string is parsed as a JSON object, so malformed text throws and lands in the
            // catch below.
            val root = JSONObject(macAddress)
            val data = root.optJSONArray("data")

            if (data != null) {

                val connections = ModelMapper.parseUrlConnections(data)

                // An empty parse skips the removal, so the stored connections stay untouched;
                // otherwise the first entry's loginCode scopes the DAO call.
                if (connections.isNotEmpty()) {
                    container.database.connectionInfoDao().removeByPlaylistNameInTransaction(
                        connections,
                        connections[0].loginCode
                    )
                }

                // Re-reads the active connection by uid so the prefs hold the row just written; if
                // that uid is gone, the old model is kept.
                if (PSPrefs.isFoundActiveConnection) {
                    val newModel =
                        container.database.connectionInfoDao()
                            .findConnectionByUid(PSPrefs.connectionModel!!.uid)

                    if (newModel != null) {
                        PSPrefs.setConnectionModel(newModel)
                    }
                }

                launchOnMain { onDone(if (connections.isEmpty()) "Error occurred" else "s") }

            } else {
                val error = JsonUtils.getStringOrEmpty(root, "error")

                // Only this exact error text, compared case-insensitively, clears the stored
                // connections; any other error leaves them alone.
                if (
                    error.equals("Playlist not found for this Mac Address", true)
                ) {
                    container.database.connectionInfoDao().deleteConnectionsInTransaction(null)
                }

                launchOnMain { onDone("Error occurred") }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain { onDone("Error occurred") }
        }
    }
}
