/*
 * Turns a JSON string into catchup show lists per channel for the current connection. The callback
 * gets the list, or null if parsing fails with any exception, on the main thread.
 */
package app.epg

import app.api.endpoints.ModelMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

suspend fun parseJsonPlaylist(
    json: String,
    playlistName: String,
    manageRoomData: StreamRepository,
    onParsed: (List<Pair<String, java.util.ArrayList<CatchupShowModel>>>?) -> Unit,
) {
    try {
        val catchupChannels = ModelMapper.parseCatchupListings(
            JSONObject(json),
            playlistName,
            manageRoomData.psData.connection
        )
        launchOnMain { onParsed(catchupChannels) }
    } catch (e: Exception) {
        // A malformed string fails inside the `JSONObject` constructor and lands here.
        launchOnMain { onParsed(null) }
    }
}
