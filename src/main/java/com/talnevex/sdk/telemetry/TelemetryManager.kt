/*
 * Sends telemetry messages asynchronously on the supplied coroutine scope and reports each outcome
 * through a Boolean callback. sendMessage launches a coroutine that builds the request body with
 * makeBodyData and passes it to the telemetry API. Client info stored by setClientInfo is shared
 * with that builder under the instance lock and, once set, adds an app entry to each later
 * message. After cleanup cancels the scope, new launches on it do not run.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryInfo
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TelemetryManager(
    val config: TelemetryConfig,
    private val telemetryApi: ITelemetryApi,
    private val coScope: CoroutineScope
) {

    companion object {
        const val TAG = "Telemetry"
    }

    /**
     * An empty session id turns sending off, and sendMessage then returns without calling the
     * callback.
     */
    private fun isEnabled() = config.sessionId.isNotEmpty()
    private var clientInfo: ClientInfo? = null

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception: $e")
    }

    private fun makeBodyData(base: MessageBase): TelemetryInputModel {
        val data: MutableMap<String, Any> = base.data.toMutableMap()

        // Locks on this, as setClientInfo does, so the reference is read consistently; any "app"
        // key already in base.data is overwritten.
        synchronized(this) {
            clientInfo?.let { clientInfo ->
                data["app"] = mapOf(
                    "productId" to clientInfo.productId,
                    "distId" to clientInfo.distId
                )
            }
        }

        return TelemetryInputModel(
            timestamp = System.currentTimeMillis(),
            info = TelemetryInfo(
                type = base.type,
                action = base.name,
                anonymousId = config.anonId,
                productId = config.productId,
                version = config.version,
                variant = config.variant,
                session = config.sessionId
            ),
            data = data
        )
    }

    fun cleanup() {
        coScope.cancel(CancellationException("stop"))
    }

    fun sendMessage(
        base: MessageBase,
        source: String,
        callback: (Boolean) -> Unit
    ) {
        if (!isEnabled()) {
            return
        }

        // Body-building and API exceptions are caught below and reported as false; the handler
        // only logs exceptions that escape this block.
        coScope.launch(handler) {
            try {
                val bodyData = makeBodyData(base)

                val result = telemetryApi.sendTelemetry(source, bodyData)

                callback(result.isSuccess)
            } catch (e: Exception) {
                Logger.d(TAG, "Failed to send telemetry message", e)
                callback(false)
            }
        }
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        synchronized(this) {
            this.clientInfo = clientInfo
        }
    }

}
