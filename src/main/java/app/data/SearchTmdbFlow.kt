/*
 * Runs one blocking TMDB search for the query and emits the typed SearchTmdbModel response to the
 * collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbFlow(
    private val repository: SdkRepository,
    private val query: String,
) {
    suspend operator fun invoke(emit: FlowCollector<Response<SearchTmdbModel>>) {
        emit.emit(repository.apiInterface.searchTmdb(query).execute())
    }
}
