/*
 * Fetches a remote configuration through the api, either once or on a repeating timer, and hands
 * each outcome to a callback as a Result. start runs one loop job that waits and then calls fetch.
 * stop and cleanup end that loop, and all three run under @Synchronized.
 */
package com.talnevex.sdk.config

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.system.SystemInfo
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class Configuration(
    private val api: ISdkApi,
    private val systemInfo: SystemInfo,
    private val anonId: String,
    private val version: String,
    private val coScope: CoroutineScope,
    private val delayHandler: suspend (Long) -> Unit = { delay(it) },
) {

    private var job: Job? = null

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception: $e")
    }

    fun fetch(
        apiToken: String,
        block: (result: Result<RemoteConfig>) -> Unit,
    ) {
        val body = mapOf(
            "data" to systemInfo.toMap(),
            "anonId" to anonId,
            "version" to version
        )

        // Launched in coScope rather than under the loop job, so stop leaves an in-flight fetch
        // running.
        coScope.launch(handler) {
            val result = try {
                Logger.d(TAG, "Fetching configuration")
                api.fetchConfig(apiToken, body)
            } catch (e: Exception) {
                Logger.d(TAG, "Failed to fetch configuration. Error: ${e.message}")
                Result.failure(e)
            }

            block(result)
        }
    }

    @Synchronized
    fun start(
        apiToken: String,
        fetchInterval: Long,
        block: (result: Result<RemoteConfig>) -> Unit,
    ) {
        // A repeat start while a loop is running is ignored and keeps the first callback.
        if (job != null) return
        job = coScope.launch(handler) {
            while (isActive){
                // fetch returns without awaiting the request, so requests start once per interval,
                // the first after one full wait.
                delayHandler(fetchInterval)
                fetch(apiToken = apiToken, block = block)
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.let {
            // Clearing job lets a later start launch a new loop.
            job = null
            it.cancel()
        }
    }

    @Synchronized
    fun cleanup() {
        // Cancels every coroutine in coScope, and coroutines launched in it afterwards never run.
        coScope.cancel(CancellationException("Configuration cleanup"))
        job = null
    }

    companion object {
        private const val TAG = "Configuration"
    }

}
