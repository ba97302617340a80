/*
 * Loads the three counts, then passes them with true to updateCounts.
 */
package com.alletec.player.activities

suspend fun ShowChannelDetailActivity.observeCounts() {
    val (count, favCount, historyCount) = loadCounts()
    updateCounts(count, favCount, historyCount, true)
}
