package app.data

import app.listener.SdkErrorListener
import kotlinx.coroutines.flow.FlowCollector

internal class OnSdkErrorHandler(private val listener: SdkErrorListener) {
    /**
     * Emits nothing, so the flow completes with no value after reporting.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        listener.onSdkError(error)
    }
}
