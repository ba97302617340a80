/*
 * Calls deleteRows on CategoryModel by connectionId with items and keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun deleteListRequest(request: PSDbRequest, items: List<Long>) {
    request.deleteRows("CategoryModel", "connectionId", items, keep = true)
}
