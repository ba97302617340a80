/*
 * Runs no work of its own: it wraps block, index and list in InvokeListCallbackCoroutine and hands
 * that to launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class InvokeListJob<T : Any>(
    private val block: (Int, List<T>) -> Unit,
    private val index: Int,
    private val list: List<T>
) {
    suspend fun execute() {
        launchOnMain(InvokeListCallbackCoroutine(block, index, list, null) as suspend CoroutineScope.() -> Unit)
    }
}
