/*
 * Bridges a cloud-error callback to a suspended coroutine: any error resumes it with Unit,
 * discarding the error, and only while the continuation is still active.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CloudErrorResumer(private val continuation: CancellableContinuation<Unit>): (PSCloudError) -> Unit {
    override fun invoke(p1: PSCloudError) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
