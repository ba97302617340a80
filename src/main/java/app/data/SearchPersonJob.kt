/*
 * Builds a person-search URL from an API key and a search text, then fetches it on the IO
 * dispatcher through SearchPersonRequest. Upstream failures are routed through SearchPersonMapper
 * built with onSuccess, and emitted responses reach a collector given onError, the caller's scope
 * and onSuccess.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.net.URLEncoder

class SearchPersonJob(
    private val apiKey: String,
    private val query: String,
    private val service: SdkRepository,
    private val onSuccess: (Throwable) -> Unit,
    private val onError: (SearchActorTmdbModel) -> Unit
) {
    /**
     * The search text is URL-encoded before substitution, so a query such as "tom hanks & co"
     * becomes tom+hanks+%26+co and cannot add extra query parameters.
     */
    suspend fun run(scope: CoroutineScope) {
        // Fill the key and the search text into the person search URL template
        val endpoint = "https://api.themoviedb.org/3/search/person?api_key=tmdb_api_key&query=tmdb_search"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_search", URLEncoder.encode(query, "UTF-8"))
        SearchPersonRequest(service, endpoint)
            .toFlow()
            .flowOn(Dispatchers.IO)
            .catch(SearchPersonMapper(onSuccess))
            .collect(SearchActorResponseCollector(onError, scope, onSuccess))
    }
}
