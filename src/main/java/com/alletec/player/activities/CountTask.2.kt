package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the SDK callback fires. The callback must resume exactly once.
 */
suspend fun ShowChannelDetailActivity.CountTask() = suspendCancellableCoroutine<Long> { cont ->
    PurpleSDK.db.liveTv()
        .searchAndSortCount { cont.resume(it) }
}
