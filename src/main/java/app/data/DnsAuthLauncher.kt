/*
 * Runs an authentication flow for each DNS entry in turn, using CollectPagedFlow for XSTREAM and
 * DNS_LOGIN and DnsLoginFlowCoroutine for any other type. The class is a suspend function of a
 * CoroutineScope, so an instance can serve directly as a coroutine body. The companion fetches one
 * entry's user-info URL and reports the outcome through the callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import app.api.endpoints.userInfoUrl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DnsAuthLauncher(
    private val list: List<DnsInfoModel>,
    private val authType: PSDnsAuthType,
    private val api: SdkRepository,
    private val callback: SdkCallback
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch uses: the continuation argument is the launch's own. */
    constructor(list: List<DnsInfoModel>, authType: PSDnsAuthType, api: SdkRepository, callback: SdkCallback, continuation: Continuation<*>?) :
        this(list, authType, api, callback)

    override suspend fun invoke(scope: CoroutineScope) = launch(scope)

    suspend fun launch(scope: CoroutineScope) {
        try {
            var index = 0
            // Entries are handled one after another; each one is awaited before the next starts
            for (m in list) {
                // This is a one-element list, so awaitAll waits only for this entry's job.
                val deferred = listOf(
                    if (authType == PSDnsAuthType.XSTREAM || authType == PSDnsAuthType.DNS_LOGIN) {
                        // index matches m's position in list, so the third entry gets 2.
                        scope.async(block = CollectPagedFlow(index, callback, m, api, list))
                    } else {
                        scope.async(block = DnsLoginFlowCoroutine(index, callback, m, api, list))
                    }
                )
                deferred.awaitAll()
                index += 1
            }
        } catch (e: Exception) {
            // Any exception stops the loop and skips the remaining entries, including a job
            // failure that awaitAll rethrows.
            e.printStackTrace()
        }
    }

    companion object {
        suspend fun loadDnsSource(callback: SdkCallback, m: DnsInfoModel, api: SdkRepository, s: String) {
            val url = userInfoUrl(m.dnsOnly, s)
            // Fetch errors go to MainErrorHandler, and results go to MainThreadResultEmitter
            // together with entry m.
            flow(FetchByIdBlock(api, url))
                .flowOn(Dispatchers.IO)
                .catch(MainErrorHandler(callback))
                .collect(MainThreadResultEmitter(callback, m))
        }
    }
}
