package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Reads the VPN list at url and hands it to the callback's onSdkVpnResponse. */
class VpnFetchTask(
    private val callback: SdkCallback,
    private val repository: SdkRepository,
    private val url: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Only the request runs on IO; a thrown error goes to onSdkError.
        flow { VpnModelFetcher(repository, url).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(VpnResponseCollector(scope, callback))
    }
}
