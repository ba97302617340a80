package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInfo
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs a periodic telemetry ping loop. The server-returned interval sets the next delay, and
 * failures back off from the min toward the max reconnect interval.
 */
class ActivityReporter(
    private var config: Config,
    private val statsManager: ActivityStatsManager,
    private val api: ITelemetryApi,
    private val coScope: CoroutineScope,
    private val delayHandler: suspend (Long) -> Unit = { delay(it) },
    // If the loop already sent a ping this recently before stop(), the final
    // ping in stop() is skipped.
    private val finalPingSkipWindowMs: Long = DEFAULT_FINAL_PING_SKIP_WINDOW_MS
) {
    companion object {
        const val TAG = "ActivityReporter"

        // Grace window added to the loop interval when capping totalTime on
        // the ping.
        private const val MAX_ACTIVE_TIME_GRACE_SEC = 60L

        // Default skip window for stop()'s final ping.
        private const val DEFAULT_FINAL_PING_SKIP_WINDOW_MS = 60_000L
    }

    data class Config(
        val telemetry: TelemetryConfig,
        val clientInfo: ClientInfo,
        val minReconnectIntervalMs: Long,
        val maxReconnectIntervalMs: Long,
    )

    private var job: Job? = null
    private var interval: Long = 0
    private var reconnecting: Boolean = false
    private val handler =
        CoroutineExceptionHandler { _, exception -> Logger.e(TAG, "Caught exception: $exception") }

    // Epoch millis of the most recent successful send; 0 if none.
    // Written under sendLock inside send(); read by stop() under the same lock.
    @Volatile
    private var lastSendCompletedMs: Long = 0L

    // Serializes send() between the loop coroutine and stop()'s final ping.
    private val sendLock = ReentrantLock()

    // Does nothing while a job exists. Stats are enabled inside the coroutine, so the stopwatch
    // starts when the loop actually runs.
    @Synchronized
    fun start() {
        if (job != null) {
            return
        }

        job = coScope.launch(handler) {
            statsManager.enable()
            while (isActive) {
                // Holding sendLock here lets stop() wait for an in-flight send before disabling
                // stats.
                val sent: Long = sendLock.withLock { send(makeEvent()) }
                // A failed send returns 0, which switches determineNextInterval() into backoff.
                val next: Long = determineNextInterval(sent)
                delayHandler(next)
            }
        }
    }

    @Synchronized
    fun cleanup() {
        // Cancels the whole scope, not only the loop job.
        coScope.cancel(CancellationException("ActivityReporter cleanup"))
        job = null
    }

    /**
     * Safe to call before any [start]: a never-started reporter has
     * job == null and makeEvent()/send() are ready to run.
     */
    @Synchronized
    fun stop() {
        // Clearing job before cancelling lets a later start() launch a new loop.
        job?.let {
            // Cancel any active loop.
            job = null
            it.cancel()
        }

        // Send a final metric-bearing ping unless the loop already sent one
        // recently. The wait also guarantees an in-flight loop send finishes
        // before disable() zeroes stats, so the final ping captures that data.
        sendLock.withLock {
            // With no earlier successful send lastSendCompletedMs is 0, so the gap is large and
            // the final ping is sent.
            val overlappingMs = System.currentTimeMillis() - lastSendCompletedMs
            if (overlappingMs <= finalPingSkipWindowMs) {
                Logger.d(TAG, "Skipping final ping; loop sent ${overlappingMs}ms ago")
            } else {
                send(makeEvent())
            }
            // Runs after the final ping inside the lock, so no send can pull stats after they are
            // zeroed.
            statsManager.disable()
        }
    }

    fun updateReconnectIntervals(minReconnectIntervalMs: Long, maxReconnectIntervalMs: Long) {
        // The new intervals are read by the next determineNextInterval() call.
        synchronized(this) {
            config = config.copy(
                minReconnectIntervalMs = minReconnectIntervalMs,
                maxReconnectIntervalMs = maxReconnectIntervalMs
            )
        }
    }

    // Example with min 5000 and max 60000: consecutive failures give 5000, 10000, 20000, 40000,
    // 60000, 60000. A success clears reconnecting, so the next failure starts again at 5000.
    private fun determineNextInterval(newInterval: Long): Long {
        val minInterval: Long
        val maxInterval: Long
        synchronized(this) {
            minInterval = config.minReconnectIntervalMs
            maxInterval = config.maxReconnectIntervalMs
        }
        if (newInterval > 0) {
            // The last ping was successful, use the interval it returned.
            reconnecting = false
            interval = newInterval
        } else {
            if (reconnecting) {
                // The last ping failed, increase the interval.
                interval = (interval * 2).coerceAtMost(maxInterval)
            } else {
                // The last ping failed, reset to the min interval, will
                // increase to twice the min interval if the next ping fails.
                reconnecting = true
                interval = minInterval
            }
        }
        return interval
    }

    private fun makeEvent(): TelemetryPingInputModel {
        val telemetry = TelemetryPingInfo(
            config.telemetry.anonId,
            config.telemetry.productId,
            config.telemetry.version,
            config.telemetry.variant,
            config.telemetry.sessionId
        )
        val app = mutableMapOf(
            "partnerId" to config.clientInfo.partnerId,
            "productId" to config.clientInfo.productId,
            "distId" to config.clientInfo.distId
        )
        config.clientInfo.userId?.let { app["userId"] = it }
        val stats = statsManager.pullStats(maxActiveTimeSec()) + mapOf("app" to app)
        return TelemetryPingInputModel(
            System.currentTimeMillis(),
            telemetry,
            stats
        )
    }

    /**
     * Upper bound on `totalTime`: the current interval plus a grace window.
     * Returns null while no interval has been set.
     */
    private fun maxActiveTimeSec(): Long? {
        if (interval <= 0) return null
        // Example: interval 300000 ms gives 300 + 60 = 360 seconds.
        return interval / 1000 + MAX_ACTIVE_TIME_GRACE_SEC
    }

    /**
     * Caller MUST hold [sendLock] around the call.
     * Records [lastSendCompletedMs] under sendLock so stop() can decide
     * whether a final ping is warranted without risking a double-ping.
     */
    private fun send(event: TelemetryPingInputModel): Long {
        // ReentrantLock tracks its owner, so this check catches callers that skipped the lock.
        check(sendLock.isHeldByCurrentThread) { "send() requires sendLock; see stop()/start() callsites" }
        try {
            Logger.d(TAG, "Sending activity ping")
            val result = api.sendPing("sdk", event)
            val data: TelemetryPingData? = result.getOrNull()
            if (data != null) {
                lastSendCompletedMs = System.currentTimeMillis()
                // The server interval is in seconds, so 300 becomes 300000 ms.
                return TimeUnit.SECONDS.toMillis(data.interval)
            }
            Logger.d(TAG, "Failed to send activity ping. Result: $result")
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to send activity ping. Error: $e")
        }

        // 0 means failure; a successful send returns the server interval.
        return 0
    }
}
