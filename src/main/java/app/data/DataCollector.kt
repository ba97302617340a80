/*
 * Runs fetchWithParamsFlow on the IO dispatcher and reports to one DataListener, with upstream
 * throwables going through ThrowableErrorHandlerLambda and responses through
 * SdkResponseCollector2. The caller stays suspended until the flow completes.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun dataCollector(
    repo: PUserDeviceService,
    key: String,
    params: Map<String, String>,
    listener: DataListener
) {
    fetchWithParamsFlow(repo, key, params)
        .flowOn(Dispatchers.IO)
        .catch { ThrowableErrorHandlerLambda(listener, null).invoke(this, it) }
        .collect(SdkResponseCollector2(listener))
}
