/*
 * Converts any cloud-error callback into a Unit resume of a suspended coroutine, guarded by
 * isActive so cancelled or finished continuations are left alone.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ThirdCloudErrorResumer(private val continuation: CancellableContinuation<Unit>): (PSCloudError) -> Unit {
    override fun invoke(p1: PSCloudError) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
