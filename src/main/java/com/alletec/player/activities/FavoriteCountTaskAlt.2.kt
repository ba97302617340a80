package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Like CountTask, but for favourites. It suspends until the callback resumes once.
 */
suspend fun ShowChannelDetailActivity.FavoriteCountTaskAlt() = suspendCancellableCoroutine<Long> { cont ->
    PurpleSDK.db.liveTv()
        .searchAndSortByFavoriteCount { cont.resume(it) }
}
