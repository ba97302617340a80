/*
 * Wraps a blocking getModel call for one query in a cold flow that emits the Retrofit response,
 * whether successful or not.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class FetchTmdbModelFlow(
    private val service: SdkRepository,
    private val query: String
) {
    fun toFlow(): Flow<Response<TmdbModel>> = flow {
        emit(service.apiInterface.getModel(query).execute())
    }
}
