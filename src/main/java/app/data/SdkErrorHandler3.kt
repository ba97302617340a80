package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

class SdkErrorHandler3(
    private val index: Int,
    private val listener: SdkCallback,
    private val model: DnsInfoModel,
    private val repository: SdkRepository,
    private val dnsList: List<*>
) {
    // Retries through the model when it has a URL; otherwise reports the error only for the last entry.
    suspend fun handle(error: Throwable) {
        if (model.getUrl.length > 0) {
            // With 3 entries only index 2 is last; an empty dnsList gives -1, so nothing is ever
            // last.
            val isLast = index == dnsList.size - 1
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchByModel(repository, model, isLast, listener, c) }
        } else if (index == dnsList.size - 1) {
            listener.onSdkError(error)
        }
    }
}
