/*
 * Collects the three counts in a child coroutineScope, which update waits on, then passes all
 * three to the activity.
 */
package com.alletec.player.activities

import kotlinx.coroutines.coroutineScope

class CountsUpdater(private val activity: ShowChannelDetailActivity) {
    suspend fun update() = coroutineScope {
        val collector = CountsCollector(activity)
        val (searchCount, favoriteLong, historyLong) = collector.collect(this)

        activity.updateCounts(searchCount, favoriteLong, historyLong)
    }
}
