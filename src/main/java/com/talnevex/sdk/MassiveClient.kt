package com.talnevex.sdk

import android.content.Context
import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.ForegroundServiceData
import com.talnevex.sdk.service.IServiceController
import com.talnevex.sdk.service.RemoteServiceController
import com.talnevex.sdk.service.ServiceWorkerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's entry point for the app: init keeps the API token and reports the service's state,
 * start runs the service (in the foreground when the options ask for it) and schedules the daily
 * restart, stop ends both. Callbacks run on a background thread.
 */
object MassiveClient {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    private var apiToken: String = ""

    @Volatile
    private var controller: IServiceController? = null

    @Volatile
    private var appContext: Context? = null

    /**
     * A state the service cannot report counts as NotInitialized.
     */
    fun init(apiToken: String, context: Context, callback: (State) -> Unit) {
        this.apiToken = apiToken
        val app = context.applicationContext
        appContext = app
        val ctrl = controller ?: RemoteServiceController(app).also { controller = it }
        scope.launch {
            callback(ctrl.getState().getOrNull() ?: State.NotInitialized)
        }
    }

    internal fun start(options: MassiveOptions, callback: (ResultCompat<Unit>) -> Unit) {
        val ctrl = controller
        val context = appContext
        if (ctrl == null || context == null || apiToken.isBlank()) {
            callback(ResultCompat.failure(IllegalStateException("MassiveClient not initialized")))
            return
        }
        scope.launch {
            val foregroundData = if (options.serviceType == MassiveServiceType.Foreground) {
                options.notificationOptions?.let { ForegroundServiceData(it) }
            } else null
            // A service that could not be made started still runs while bound.
            ctrl.makeBoundServiceStarted(foregroundData)
            val result = ctrl.start(apiToken)
            if (result.isSuccess) {
                ServiceWorkerHelper(apiToken, context).schedulePeriodicWork(options)
            }
            callback(ResultCompat(result))
        }
    }

    internal fun stop(callback: (ResultCompat<Unit>) -> Unit) {
        val ctrl = controller
        val context = appContext
        if (ctrl == null || context == null) {
            callback(ResultCompat.failure(IllegalStateException("MassiveClient not initialized")))
            return
        }
        scope.launch {
            ServiceWorkerHelper(apiToken, context).cancelPeriodicWork()
            callback(ResultCompat(ctrl.stop()))
        }
    }
}
