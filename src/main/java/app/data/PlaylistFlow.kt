package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Posts the playlist fields to url (add-playlists) and emits the one response, HTTP errors included. */
class PlaylistFlow(
    private val store: PlaylistRequestHandler,
    private val url: String,
    private val params: Map<String, String>
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(store.apiInterface.fetchWithParams(url, params).execute())
    }
}
