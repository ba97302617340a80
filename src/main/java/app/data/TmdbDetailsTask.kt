package app.data

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Fetches one title's TMDB details (movie or tv, by TMDB id) for TmdbStreamHandler. */
class TmdbDetailsTask(
    private val apiKey: String,
    private val tmdbId: String,
    private val type: PSStreamType,
    private val api: SdkRepository,
    private val onSuccess: (TmdbModel) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    /**
     * For example, key "k", id "42" and a movie give .../movie/42?api_key=k. The fetch runs on IO;
     * a thrown error and a reply without a model both end in onError.
     */
    suspend fun run(scope: CoroutineScope) {
        val detailsUrl = "https://api.themoviedb.org/3/stream_type/tmdb_id?api_key=tmdb_api_key"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_id", tmdbId)
            .replace("stream_type", type.tmdbName)
        FetchTmdbModelFlow(api, detailsUrl).toFlow()
            .flowOn(Dispatchers.IO)
            .catch { onError(it) }
            .collect(TmdbModelCollector(onSuccess, scope, onError))
    }
}
