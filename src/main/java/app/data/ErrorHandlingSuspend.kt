/*
 * Handles a flow error: with a path it suspends on a repository fetch that notifies the listener,
 * otherwise it reports the error.
 */
package app.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlingSuspend(
    private val listener: SdkCallback,
    private val repository: SdkRepository,
    private val path: String?
) {
    suspend fun handle(flowCollector: FlowCollector<*>, error: Throwable) {
        if (path != null) {
            // The error itself is not passed on in this branch.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> SdkRepository.fetchAndNotify(listener, repository, path, c) }
        } else {
            listener.onSdkError(error)
        }
    }
}
