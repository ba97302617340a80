/*
 * Interprets a login response body as JSON and, when it lists playlists, removes the matching
 * stored connections before reporting back on the main thread. run steps from data to
 * playlist_name, and the callback object it launches with launchOnMain depends on how far that
 * goes. The same callback lambda is passed into each of those objects.
 */
package app.epg

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.dao.ConnectionInfoDaoImpl
import app.data.invoke
import app.api.endpoints.JsonUtils
import app.api.endpoints.ModelMapper
import org.json.JSONObject

class PlaylistLoginJob(
    private val repository: StreamRepository,
    private val responseBody: String?,
    private val callback: (Any) -> Unit
) {
    suspend fun run() {
        try {
            val body = responseBody
            var json: JSONObject? = null
            // A null body leaves json null, which selects the callback at the check below.
            if (body != null) {
                json = JSONObject(body)
                val data = json.optJSONObject("data")
                if (data != null) {
                    val deviceCode = JsonUtils.getStringOrEmpty(data, "device_code")
                    val playlistNameArray = data.optJSONArray("playlist_name")
                    if (playlistNameArray != null) {
                        val connectionsList = ModelMapper.parseMacConnections(playlistNameArray, deviceCode)
                        // An empty mapped list skips the delete but still reaches
                        // ExpiredCountCallback.
                        if (connectionsList.isNotEmpty()) {
                            val dao = repository.database.connectionInfoDao() as ConnectionInfoDaoImpl
                            // The login code comes from the first mapped connection; the non-empty
                            // check guards index 0.
                            val loginCode = connectionsList[0].loginCode
                            dao.removeByPlaylistNameInTransaction(connectionsList, loginCode)
                        }
                        launchOnMain { ExpiredCountCallback(data, callback, connectionsList, null).invoke(this) }
                    } else {
                        launchOnMain { SuspendCallbackZero(callback, null).invoke(this) }
                    }
                } else {
                    launchOnMain { SuspendCallbackZeroB(callback, null).invoke(this) }
                }
            }
            // json can be null here only when the body was null, because the JSONObject
            // constructor either returns an object or throws.
            if (json == null) {
                launchOnMain { SuspendCallbackMinusOne(callback, null).invoke(this) }
            }
        } catch (e: Exception) {
            // Malformed JSON throws JSONException from the constructor and lands here, as do
            // failures in mapping or in the DAO delete.
            launchOnMain { CallbackContinuationM1(callback, null).invoke(this) }
        }
    }
}
