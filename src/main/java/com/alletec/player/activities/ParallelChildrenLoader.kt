/*
 * Starts the three live TV startup loads concurrently in the caller's scope and suspends until all
 * complete, returning their three Unit results.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelChildrenLoader(private val activity: ShowChannelDetailActivity) {
    suspend fun load(scope: CoroutineScope): List<Unit> {
        // awaitAll resumes with the first failure instead of waiting for the rest.
        return awaitAll(
            scope.async { LiveTvChildTaskOne(activity).run() },
            scope.async { LiveTvChildTaskTwo(activity).run() },
            scope.async { LiveTvChildTaskThree(activity).run() }
        )
    }
}
