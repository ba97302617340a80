/*
 * Calls deleteRows on RefreshDataModel by connectionId with items and keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun updateListRequest(request: PSDbRequest, items: List<Long>) {
    request.deleteRows("RefreshDataModel", "connectionId", items, keep = true)
}
