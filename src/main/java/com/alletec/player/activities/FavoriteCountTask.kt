/*
 * Suspends until the live-TV DAO's callback delivers the favorite count for an empty query with
 * both flags false, and returns it.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FavoriteCountTask {
    suspend fun run(): Long = suspendCancellableCoroutine { continuation ->
        PurpleSDK.db.liveTv().searchAndSortByFavoriteCount("", false, false) { count: Long -> continuation.resume(count) }
    }
}
