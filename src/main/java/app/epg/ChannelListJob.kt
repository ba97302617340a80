package app.epg

import app.api.endpoints.ModelMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject

/**
 * Parses the playlist connections from the `data` array of [json], stores them
 * for [loginCode] and reports the result to [callback] on the main thread.
 */
class ChannelListJob(
    private val json: String,
    private val loginType: PSLoginType,
    private val loginCode: String,
    private val repository: StreamRepository,
    private val callback: (Any?) -> Unit
) {

    suspend fun run() {
        try {

            // Invalid JSON throws here and reaches the catch, producing the same failure as a
            // missing array.
            val nullJsonObjectCheck = JSONObject(json)
            // optJSONArray returns null when "data" is absent or not an array.
            val successArray = nullJsonObjectCheck.optJSONArray("data")

            if (successArray == null) {
                launchOnMain { callback.invoke(0) }
                return
            }

            val parsedList = ModelMapper.parsePlaylistConnections(
                obj = successArray,
                loginType = loginType,
                code = loginCode
            )

            val dao = repository.database.connectionInfoDao()
            // Runs before the callback, so success is reported only after this call returns
            // without throwing.
            dao.removeByPlaylistNameInTransaction(
                connections = parsedList,
                loginCode = loginCode
            )

            launchOnMain {
                // The count of stored playlists: none reads as a failed login.
                callback.invoke(parsedList.size)
            }
        } catch (e: Exception) {
            launchOnMain {
                callback.invoke(0)
            }
        }
    }
}
