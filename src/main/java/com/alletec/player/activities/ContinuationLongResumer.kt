/*
 * Feeds a Long callback value straight into a suspended coroutine as its result, with no isActive
 * check.
 */
package com.alletec.player.activities

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationLongResumer(private val continuation: CancellableContinuation<Long>): (Long) -> Unit {
    override fun invoke(p1: Long) { continuation.resume(p1) }
}
