/*
 * Gets the total live channel count and then the favourite count from the SDK database, turning
 * each callback into a suspending call, and passes both to the activity. The two queries run one
 * after the other, not in parallel.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SetObserverCoroutine(private val epgActivity: EpgActivity) {
     suspend operator fun invoke(scope: CoroutineScope) {
        val live_all_count = suspendCancellableCoroutine<Long> { continuation ->
            PurpleSDK.db.liveTv().searchAndSortCount("", false, false) { count ->
                continuation.resume(count)
            }
        }

          // Get Favorite Count
        val live_favorite_count = suspendCancellableCoroutine<Long> { continuation ->
            PurpleSDK.db.liveTv().searchAndSortByFavoriteCount("", false, false) { count ->
                continuation.resume(count)
            }

        }

        // Runs only after both callbacks have resumed; the scope argument is not used.
        epgActivity.addSpecialCategories(live_all_count, live_favorite_count)
    }
}
