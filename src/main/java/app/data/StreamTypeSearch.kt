/*
 * Builds a search URL for one stream type from a template and fetches it as a flow. The request
 * runs on the IO dispatcher, exceptions reach onError through ErrorHandlerLambda, and results go
 * to SearchResultCollector, which receives both onSuccess and onError.
 */
package app.data

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.URLEncoder

class StreamTypeSearch(
    private val apiKey: String,
    private val searchQuery: String,
    private val type: PSStreamType,
    private val api: SdkRepository,
    private val onError: (String) -> Unit,
    private val onSuccess: (String) -> Unit
) {

    suspend fun run(scope: CoroutineScope) {

        // Fill the placeholders of the URL template
        val streamUrl = "https://api.themoviedb.org/3/search/stream_type?api_key=tmdb_api_key&query=tmdb_search"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_search", URLEncoder.encode(searchQuery, "UTF-8"))
            .replace("stream_type", type.tmdbName)

        // The query is URL-encoded before substitution, so "a b" becomes "a+b", but the key and
        // the type name are inserted as they are.
        flow { SearchTmdbFlow(api, streamUrl)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandlerLambda(onError, null).invoke(this, it) }
            .collect(SearchResultCollector(onSuccess, scope, onError))
    }
}
