package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class CollectPagedFlow(
    private val pageSize: Int,
    private val listener: SdkCallback,
    private val request: DnsInfoModel,
    private val repository: SdkRepository,
    private val filters: List<DnsInfoModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPaged(scope)

    suspend fun collectPaged(scope: CoroutineScope) {
        // The request to request.postUrl with request.postBody runs on IO via flowOn. Upstream
        // failures go to SdkErrorHandler3 with the same paging inputs; collector exceptions are
        // not caught here.
        flow<Response<ResponseBody>> {
            ApiCallEmitter(repository, request.postUrl, request.postBody).emitResponse(this)
        }
            .flowOn(Dispatchers.IO)
            .catch { error ->
                SdkErrorHandler3(pageSize, listener, request, repository, filters).handle(error)
            }
            .collect(DnsLoginCollector(scope, listener, request, repository, pageSize, filters))
    }
}
