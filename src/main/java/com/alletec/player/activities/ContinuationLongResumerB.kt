/*
 * Resumes a suspended coroutine with the Long passed to the callback, unconditionally and with no
 * isActive check.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationLongResumerB(private val continuation: CancellableContinuation<Long>): (Long) -> Unit {
    override fun invoke(p1: Long) { continuation.resume(p1) }
}
