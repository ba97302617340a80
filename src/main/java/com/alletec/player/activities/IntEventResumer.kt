/*
 * Resumes a suspended coroutine with Unit on any (Int, Any?) event, ignoring both arguments and
 * skipping already finished continuations.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IntEventResumer(private val continuation: CancellableContinuation<Unit>): (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
