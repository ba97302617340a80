/*
 * Calls deleteRows on AppDesignModel by uid with an empty list and keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun clearAllRequest(request: PSDbRequest) {
    request.deleteRows("AppDesignModel", "uid", emptyList(), keep = true)
}
