/*
 * Runs one DNS login attempt for a playlist entry. A flow posts the entry's postUrl and postBody
 * through ApiCallEmitter on the IO dispatcher, and AuthTokenCollector handles the response.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class DnsLoginFlowCoroutine(private val index: Int, private val listener: SdkCallback, private val request: DnsInfoModel, private val client: SdkRepository, private val playlist: List<DnsInfoModel>) : suspend (CoroutineScope) -> Unit {


    override suspend operator fun invoke(scope: CoroutineScope) {

        val url: String = request.postUrl
        val params = request.postBody

        flow { ApiCallEmitter(client, url, params).emitResponse(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    if (index == playlist.size - 1) listener.onSdkError(error)
                }
                .collect(AuthTokenCollector(scope, listener, request, client, index, playlist))


    }
}
