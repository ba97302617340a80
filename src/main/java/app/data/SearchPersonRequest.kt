package app.data

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** The TMDB person search for one url: a flow of its one response, error statuses included. */
class SearchPersonRequest(
    private val repository: SdkRepository,
    private val url: String
) {
    fun toFlow(): Flow<Response<SearchActorTmdbModel>> = flow {
        emit(repository.apiInterface.searchPerson(url).execute())
    }
}

/** Hands a failed person search to the error callback. */
class SearchPersonMapper(
    private val onError: (Throwable) -> Unit
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) = onError(error)
}
