package app.data

import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.URLEncoder

class OmdbSearchFlow(
    private val type: PSStreamType,
    private val apiKey: String,
    private val searchParams: PsConfigurations,
    private val repository: SdkRepository,
    private val onResult: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) {
    /**
     * Every stream type other than SERIES is queried with type=MOVIE and no season or episode. A
     * null configuration value becomes the text "null" in the URL.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fill the placeholders of the OMDb request template; series also carry season and episode.
        val requestUrl = if (type == PSStreamType.SERIES) {
            "https://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&season=omdb_season&episode=omdb_episode"
                .replace("omdb_api_key", apiKey)
                .replace("omdb_search", URLEncoder.encode("${searchParams.omdbMovieTitle}", "UTF-8"))
                .replace("omdb_season", "${searchParams.omdbSeasonTitle}")
                .replace("omdb_episode", "${searchParams.omdbEpisodeTitle}")
        } else {
            "https://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&type=MOVIE"
                .replace("omdb_api_key", apiKey)
                .replace("omdb_search", URLEncoder.encode("${searchParams.omdbMovieTitle}", "UTF-8"))
        }
        // The URL is built on the caller's thread and only the fetch runs on IO. Its failures go
        // to onError through catch.
        return flow { SearchOmdbBlock(repository, requestUrl)(this) }
            .flowOn(Dispatchers.IO)
            .catch { FunctionErrorLambda(onError, null).invoke(this, it) }
            .collect(OmdbSearchCollector(onResult, scope, onError))
    }
}
