/*
 * Gives the channel detail activity a suspend function returning its three counts as a Triple
 * ordered channel, favourite, history.
 */
package com.alletec.player.activities

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Loads the channel, favourite and history counts in parallel.
suspend fun ShowChannelDetailActivity.loadCounts() = coroutineScope {
    val countDeferred = async { CountTask().run() }
    val favCountDeferred = async { FavoriteCountTaskAlt().run() }
    val historyCountDeferred = async { HistoryCountTaskAlt(this@loadCounts).run() }
    // If any task throws, coroutineScope cancels the other two and rethrows.
    val count = countDeferred.await()
    val favCount = favCountDeferred.await()
    val historyCount = historyCountDeferred.await()
    Triple(count, favCount, historyCount)
}
