/*
 * Execute calls deleteRows on LiveChannelModelForSc by uid with no ids, keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


class RunInTransactionRequest(
    private val request: PSDbRequest
) {
    suspend fun execute() {
        request.deleteRows("LiveChannelModelForSc", "uid", emptyList(), keep = true)
    }
}
