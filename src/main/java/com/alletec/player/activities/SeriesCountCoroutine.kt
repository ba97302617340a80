/*
 * Collects three series counts in turn, each suspending until its callback answers: the
 * search-and-sort total, the favorite total, then history. All three go to addCustomCategories.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ShowDetailActivity.seriesCountCoroutine() {
    val count = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.series().searchAndSortCount { cont.resume(it) }
    }
    val favCount = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.series().getFavoriteCount { cont.resume(it) }
    }
    // History is fetched only for a signed-in user; otherwise zero is passed.
    val historyCount = if (settings.isSignedIn())
        fetchHistoryCountSuspend(streamType).toLong()
    else
        0L
    addCustomCategories(count, favCount, historyCount)
}
