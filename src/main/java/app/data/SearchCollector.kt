/*
 * Runs the same query fetch flow as item collection on the IO dispatcher, but routes failures
 * through a DNS error forwarder and results through a Base64 response collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchCollector(
    private val repository: SdkRepository,
    private val query: String,
    private val callback: SdkCallback
) {
    suspend fun collectSearch() {
        flow { FetchFlow(repository, query).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { e -> DnsErrorForwarder(callback, null).invoke(this, e) }
            .collect(Base64ResponseCollector(callback))
    }
}
