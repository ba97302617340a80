/*
 * Adapts a cloud-error callback into resuming a waiting coroutine with Unit, dropping the error
 * and skipping continuations that are no longer active.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SecondCloudErrorResumer(private val continuation: CancellableContinuation<Unit>): (PSCloudError) -> Unit {
    override fun invoke(p1: PSCloudError) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
