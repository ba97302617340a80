/*
 * Turns the live-TV favorite-count callback into a suspending call; CountsCollector uses this
 * version to get the favorite count.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FavoriteCountTaskAlt {
    suspend fun run(): Long = suspendCancellableCoroutine { continuation ->
        PurpleSDK.db.liveTv().searchAndSortByFavoriteCount("", false, false) { count: Long -> continuation.resume(count) }
    }
}
