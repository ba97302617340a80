/*
 * Runs one blocking OMDB search for the query and emits the typed Retrofit response, whose body is
 * null on non-2xx statuses.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class SearchOmdbBlock(
    private val api: SdkRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<SearchOMDBModel>>) {
        collector.emit(api.apiInterface.searchOmdb(query).execute())
    }
}
