/*
 * Counts VOD items the same way the series functions do: search-and-sort total, then favorites,
 * then history. Each is awaited in order before addCustomCategories receives them.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ShowDetailActivity.vodCountCoroutine() {
    val count = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.vod().searchAndSortCount { cont.resume(it) }
    }
    val favCount = suspendCancellableCoroutine { cont ->
        PurpleSDK.db.vod().getFavoriteCount { cont.resume(it) }
    }
    // A signed-out user gets a history count of zero without any fetch.
    val historyCount = if (settings.isSignedIn())
        fetchHistoryCountSuspend(streamType).toLong()
    else
        0L
    // True is passed as the fourth argument, as the series retry path does.
    addCustomCategories(count, favCount, historyCount, true)
}
