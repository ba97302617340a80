package com.talnevex.sdk.usage

import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * UsageProvider manages usage data fetching and caching.
 *
 * Features:
 * - Caches usage data to avoid excessive API calls
 * - Provides thread-safe access to usage data
 *
 * Thread-safe caching strategy:
 * - Uses a shared lock for both reads and writes to prevent race conditions
 * - Caches usage data for minFetchIntervalMs (default 15 minutes) to avoid excessive API calls
 */
class UsageProvider(
    private val fetcher: IUsageFetcher,
    private val coScope: CoroutineScope,
    minFetchIntervalMs: Long = DEFAULT_MIN_FETCH_INTERVAL_MS
) {
    companion object {
        private const val TAG = "UsageProvider"
        /**
         * Default cache lifetime: 15 * 60 * 1000 = 900,000 ms.
         */
        private const val DEFAULT_MIN_FETCH_INTERVAL_MS = 15 * 60 * 1000L // 15 minutes
    }

    // Usage data cache - all access guarded by this lock
    private val lock = Any()

    @Volatile
    private var cachedUsageData: UsageData? = null

    @Volatile
    private var lastFetchSuccessful: Boolean = false

    @Volatile
    private var lastFetchTimestamp: Long = 0L

    @Volatile
    private var minFetchIntervalMs: Long = minFetchIntervalMs

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception in UsageProvider: $e")
    }

    /**
     * Adds every value of every entry. Entries [1, 2] and [3] give 6, and no entries give 0. A
     * failed fetch passes through unchanged.
     */
    fun getTotalUsage(callback: (Result<Long>) -> Unit) {
        getUsage { result ->
            val long = result.map { usageData ->
                usageData.entries.sumOf { it.values.sum() }
            }
            callback(long)
        }
    }

    /**
     * Updates the minimum interval between usage data fetches
     */
    fun updateMinFetchInterval(minFetchIntervalMs: Long) {
        // The new interval applies from the next getUsage call and is measured from the last
        // fetch, not from this call.
        synchronized(lock) {
            this.minFetchIntervalMs = minFetchIntervalMs
            Logger.d(TAG, "Updated min fetch interval to ${minFetchIntervalMs}ms")
        }
    }

    /**
     * Fetches usage data from the API, with caching to avoid excessive calls.
     * The callback receives a Result containing UsageData or an error.
     */
    fun getUsage(callback: (Result<UsageData>) -> Unit): Unit {
        coScope.launch(handler) {
            // The fetch runs while holding the lock, so concurrent callers wait and then usually
            // hit the fresh cache instead of fetching again.
            val result = synchronized(lock) {
                val currentTime = System.currentTimeMillis()
                val timeSinceLastFetch = currentTime - lastFetchTimestamp

                // Return cached data if it's still fresh and the last fetch was successful
                if (shouldUseCachedData(timeSinceLastFetch)) {
                    Logger.d(TAG, "Returning cached usage data (age: ${timeSinceLastFetch}ms)")
                    // This is non-null, since shouldUseCachedData checked it under the same lock.
                    return@synchronized Result.success(cachedUsageData!!)
                }

                // Refetch if cache is expired, empty, or last fetch failed
                Logger.d(
                    TAG,
                    "Fetching fresh usage data (last fetch: ${timeSinceLastFetch}ms ago, was successful: $lastFetchSuccessful)"
                )
                fetchAndCacheUsage(currentTime)
            }
            // The callback runs outside the lock, so a slow callback does not hold up other
            // callers.
            callback(result)
        }
    }

    /**
     * Determines if cached data should be used instead of fetching fresh data.
     * Returns true if:
     * - Cache exists
     * - Last fetch was successful
     * - Cache hasn't expired (within minFetchIntervalMs from last fetch)
     */
    private fun shouldUseCachedData(timeSinceLastFetch: Long): Boolean {
        // The comparison is strict: with the default interval, data fetched at 0 ms is reused up
        // to 899,999 ms. After a failure this is false on every call, so each call fetches again;
        // the old data is kept but not returned.
        return cachedUsageData != null &&
                lastFetchSuccessful &&
                timeSinceLastFetch < minFetchIntervalMs
    }

    /**
     * Fetches fresh usage data from the API and updates the cache.
     * Always updates lastFetchTimestamp regardless of success/failure to respect cache intervals.
     * Note: This method doesn't acquire the lock itself - caller must hold it
     *
     * @param currentTime Current timestamp in milliseconds to record as fetch time
     * @return Result containing fresh UsageData or error
     */
    private fun fetchAndCacheUsage(currentTime: Long): Result<UsageData> {
        return fetcher.fetchUsage().onSuccess { usageData ->
            // Cache the successful fetch
            cachedUsageData = usageData
            // Update timestamp and mark as successful
            lastFetchTimestamp = currentTime
            lastFetchSuccessful = true
            Logger.d(TAG, "Successfully fetched and cached usage data")
        }.onFailure { error ->
            // Update timestamp even on failure to respect cache interval
            lastFetchTimestamp = currentTime
            lastFetchSuccessful = false
            Logger.e(TAG, "Failed to fetch usage data: ${error.message}", error)
        }
    }
}
