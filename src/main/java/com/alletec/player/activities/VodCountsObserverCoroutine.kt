/*
 * Computes the same three VOD counts for a ShowDetailActivity, awaiting each callback in turn,
 * then calls addCustomCategories without the fourth argument that the other count routines pass as
 * true.
 */
package com.alletec.player.activities

import kotlin.coroutines.resume

object VodCountsObserverCoroutine {
    internal suspend fun ShowDetailActivity.countVodForObserver() {
        val totalCount = kotlinx.coroutines.suspendCancellableCoroutine<Long> { continuation ->
            com.dorvobex.purplesdk.sdkcore.PurpleSDK.db.vod().searchAndSortCount { result ->
                continuation.resume(result)
            }
        }
        val favoritesCount = kotlinx.coroutines.suspendCancellableCoroutine<Long> { continuation ->
            com.dorvobex.purplesdk.sdkcore.PurpleSDK.db.vod().getFavoriteCount { result ->
                continuation.resume(result)
            }
        }

        // History count - only for logged in users
        val historyCount = if (settings.isSignedIn()) {
            // Converted to Long so all three counts share one type for addCustomCategories.
            fetchHistoryCountSuspend(streamType).toLong()
        } else 0L

        addCustomCategories(totalCount, favoritesCount, historyCount)
    }
}
