/*
 * Catch-step handler that forwards a flow error to the callback's onSdkError through launchOnMain
 * and emits nothing into the collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

internal class MainThreadErrorHandler(private val listener: SdkCallback) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        launchOnMain { listener.onSdkError(error) }
    }
}
