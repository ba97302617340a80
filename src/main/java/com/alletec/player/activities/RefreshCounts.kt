/*
 * Returns a Triple of channel, favourite and history counts, computed the same way loadCounts
 * computes them.
 */
package com.alletec.player.activities

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Loads the channel, favourite and history counts in parallel.
suspend fun ShowChannelDetailActivity.refreshCounts() = coroutineScope {
    val countDeferred = async { CountTask().run() }
    val favCountDeferred = async { FavoriteCountTaskAlt().run() }
    // this@refreshCounts is the activity receiver, not the coroutine scope that a plain this would
    // give inside async.
    val historyCountDeferred = async { HistoryCountTaskAlt(this@refreshCounts).run() }
    val count = countDeferred.await()
    val favCount = favCountDeferred.await()
    val historyCount = historyCountDeferred.await()
    Triple(count, favCount, historyCount)
}
