/*
 * Calls deleteRows on UserProfileModel by connectionId with items, leaving keep at its default.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun replaceListRequest(request: PSDbRequest, items: List<Long>) {
    request.deleteRows("UserProfileModel", "connectionId", items)
}
