/*
 * Calls deleteRows on UserProfileModel by uid with an empty list and keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun profileTransactionRequest(request: PSDbRequest) {
    request.deleteRows("UserProfileModel", "uid", emptyList(), keep = true)
}
