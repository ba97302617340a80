/*
 * Gathers the same three series counts in the same order as seriesCountCoroutine, each awaited
 * through its callback, then calls addCustomCategories.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ShowDetailActivity.seriesCountRetryCoroutine() {
    val count = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.series().searchAndSortCount { cont.resume(it) }
    }
    val favCount = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.series().getFavoriteCount { cont.resume(it) }
    }
    val historyCount = if (settings.isSignedIn())
        fetchHistoryCountSuspend(streamType).toLong()
    else
        0L
    // This call is the only difference from seriesCountCoroutine: true is added as the fourth
    // argument.
    addCustomCategories(count, favCount, historyCount, true)
}
