/*
 * Fetches a path with query parameters as a flow whose request runs on the IO dispatcher, and
 * hands each response to ParentalControlEmitter bound to the caller's scope.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class FetchMappedFlow(
    private val service: PsApiHolder,
    private val path: String,
    private val params: HashMap<String, String>,
    private val listener: ResultListener
) {
    suspend fun collectMapped(scope: CoroutineScope) {
        flow<Response<ResponseBody>> { FetchWithParamsBlock(service, path, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> StringErrorHandlerLambda(listener, null).invoke(this, error) }
            .collect(ParentalControlEmitter(scope, listener))
    }
}
