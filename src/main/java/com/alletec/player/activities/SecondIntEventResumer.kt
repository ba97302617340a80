/*
 * Resumes a waiting coroutine with Unit when an (Int, Any?) event arrives, ignoring its values,
 * only while the continuation remains active.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SecondIntEventResumer(private val continuation: CancellableContinuation<Unit>): (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
