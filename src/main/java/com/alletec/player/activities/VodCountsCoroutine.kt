/*
 * Collects the total, favorites and history counts of VOD items for a ShowDetailActivity and
 * passes them to addCustomCategories, with each callback-based database count wrapped in a suspend
 * call so they run in sequence.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object VodCountsCoroutine {
    internal suspend fun ShowDetailActivity.countVod() {
        val totalCount = suspendCancellableCoroutine<Long> { continuation: CancellableContinuation<Long> ->
            PurpleSDK.db.vod().searchAndSortCount { result ->
                continuation.resume(result)
            }
        }
        // Starts only after the total count has resumed this coroutine, so the two queries never
        // overlap.
        val favoritesCount = suspendCancellableCoroutine<Long> { continuation: CancellableContinuation<Long> ->
            PurpleSDK.db.vod().getFavoriteCount { result ->
                continuation.resume(result)
            }
        }

        // History count - only for logged in users
        val historyCount = if (settings.isSignedIn()) {
            fetchHistoryCountSuspend(streamType).toLong()
        } else 0L

        addCustomCategories(totalCount, favoritesCount, historyCount, true)
    }
}
