/*
 * Collects three series counts for a ShowDetailActivity and passes them to addCustomCategories.
 * Each callback-based database count is wrapped in a suspend call, so the queries run one after
 * another.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object SeriesCountsCoroutine {
    internal suspend fun ShowDetailActivity.countSeries() {
        // Suspends until the callback delivers the count; if the coroutine was cancelled first,
        // the late resume is ignored.
        val totalCount = suspendCancellableCoroutine<Long> { continuation: CancellableContinuation<Long> ->
            PurpleSDK.db.series().searchAndSortCount { result ->
                continuation.resume(result)
            }
        }
        val favoritesCount = suspendCancellableCoroutine<Long> { continuation: CancellableContinuation<Long> ->
            PurpleSDK.db.series().getFavoriteCount { result ->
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
