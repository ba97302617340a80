package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

import app.api.endpoints.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DnsLoginCollector(
    private val scope: CoroutineScope,
    private val clientCallback: SdkCallback,
    private val dnsInfoModel: DnsInfoModel,
    private val requestHandler: SdkRepository,
    private val currentLoopID: Int,
    private val loginUrlList: List<DnsInfoModel>
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val response = value
        // A null body yields a null string and leads to a retry; use closes the body either way.
        val responseString = response.body()?.let { body ->
            body.use {
                JsonUtils.getValidJsonBody(
                    it,
                    response.code()
                )
            }
        }
        if (responseString != null) {
            //cancel the scope manually to stop all response
            clientCallback.onSdkResponseWithDns(responseString, dnsInfoModel)
            // The callback runs before cancelling, so the result is delivered before the other DNS
            // requests stop: cancelling this entry's own request ends DnsAuthLauncher's loop, while
            // the repository's shared scope goes on serving later requests.
            scope.coroutineContext.cancel(CancellationException("cancel scope manually when DNS login via POST"))
        } else {
            retry()
        }
    }

    // Tries this DNS entry again, or reports an error once the last entry has no URL
    private suspend fun retry() {
        // An empty URL means no retry. The error is reported only for the last entry so that later
        // entries can still answer.
        if (dnsInfoModel.getUrl.isNotEmpty()) {
            // With 3 entries, only currentLoopID 2 counts as last.
            val isLastDNS: Boolean = currentLoopID == loginUrlList.size - 1
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchByModel(
                requestHandler,
                dnsInfoModel,
                isLastDNS,
                clientCallback, c) }
        } else {
            if (currentLoopID == loginUrlList.size - 1) {
                clientCallback.onSdkError(Throwable())
            }
        }
    }
}
