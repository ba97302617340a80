package app.data

import app.listener.DnsSdkListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

internal class MainThreadErrorHandler(private val listener: DnsSdkListener) {
    /**
     * Reports through launchOnMain instead of calling the listener here; nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        launchOnMain { listener.onSdkError(error) }
    }
}
