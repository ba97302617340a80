/*
 * Launches the total, favorite and history counts as async jobs in the caller's scope and returns
 * them as one Triple.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CountsCollector(private val activity: ShowChannelDetailActivity) {
    suspend fun collect(scope: CoroutineScope): Triple<Long, Long, Int> {
        // Run all three counts concurrently
        val totalDeferred = scope.async { CountTask().run() }
        val favoriteDeferred = scope.async { FavoriteCountTaskAlt().run() }
        val historyDeferred = scope.async { HistoryCountTaskAlt(activity).run() }
        // Each await comes after all three launches, so the jobs overlap.
        return Triple(totalDeferred.await(), favoriteDeferred.await(), historyDeferred.await())
    }
}
