/*
 * Resumes a suspended coroutine with Unit on an (Int, Any?) event, ignoring both values, only if
 * still active.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ThirdIntEventResumer(private val continuation: CancellableContinuation<Unit>): (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
