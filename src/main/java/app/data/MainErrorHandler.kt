/*
 * Adapts an SDK error callback into a catch-compatible function that reports a throwable to the
 * listener and prints its stack trace.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

class MainErrorHandler(
    private val listener: SdkCallback
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The collector is ignored, so this handler emits nothing downstream and only reports the
     * error.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) = handle(error)

    suspend fun handle(error: Throwable) {
        // The listener runs on main.
        launchOnMain {
            listener.onSdkError(error)
            // The trace is printed after the listener has been notified, inside the same launched
            // block.
            error.printStackTrace()
        }
    }
}
