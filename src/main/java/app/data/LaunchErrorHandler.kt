/*
 * Reports a caught error to the SdkCallback by giving launchOnMain a block that runs
 * ThrowableErrorLambda with that error and a null third argument.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

class LaunchErrorHandler(
    private val handler: SdkCallback,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        launchOnMain { ThrowableErrorLambda(handler, error, null).invoke(this) }
    }
}
