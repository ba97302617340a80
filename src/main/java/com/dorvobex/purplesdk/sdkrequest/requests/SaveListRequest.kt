package com.dorvobex.purplesdk.sdkrequest.requests


/**
 * Keeps the profiles of the connections in items and deletes the rest.
 */
suspend fun saveListRequest(request: PSDbRequest, items: List<Long>) {
    request.deleteRows("UserProfileModel", "connectionId", items, keep = true)
}
