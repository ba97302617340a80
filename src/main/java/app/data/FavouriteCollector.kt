/*
 * Runs a bulk favourite fetch as a flow whose upstream work happens on the IO dispatcher, with
 * emitted values and caught failures both reported through the same result listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavouriteCollector(
    private val service: PsApiHolder,
    private val path: String,
    private val request: BulkFavouriteRequest,
    private val callback: ResultListener
) {
    suspend fun collectFavourites(scope: CoroutineScope) {
        // flowOn moves only the fetch upstream; catch and collect still run in the caller's
        // context.
        flow { BulkFavouriteFetcher(service, path, request).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { e -> SdkErrorHandlerC(callback, null).invoke(this, e) }
            .collect(FavouriteResponseCollector(scope, callback))
    }
}
