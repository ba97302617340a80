/*
 * Catch-step handler that reports the error to the listener directly in the collecting coroutine
 * and emits nothing.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import kotlinx.coroutines.flow.FlowCollector

internal class OnSdkErrorHandler(private val listener: ErrorListener) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        listener.onSdkError(error)
    }
}
