package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * On cancellation nothing stops the DAO query; its late resume is ignored.
 */
class CountTask {
    // Bridges the DAO's result callback to a suspending call
    suspend fun run(): Long = suspendCancellableCoroutine { continuation ->
        PurpleSDK.db.liveTv().searchAndSortCount("", false, false) { count: Long -> continuation.resume(count) }
    }
}
