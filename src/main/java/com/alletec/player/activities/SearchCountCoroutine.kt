/*
 * Suspends until the live TV database answers a search-and-sort count query made with fixed
 * arguments, then returns that count from its callback.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchCountCoroutine {
    suspend fun count(): Long {
        return suspendCancellableCoroutine { continuation ->
            val resumer = ContinuationLongResumer(continuation)
            PurpleSDK.db.liveTv().searchAndSortCount("", false, false) { count -> resumer(count) }
        }
    }
}
