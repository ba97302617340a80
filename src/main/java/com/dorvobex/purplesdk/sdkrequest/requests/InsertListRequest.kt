/*
 * Calls deleteRows on CategoryModel by connectionId with items, leaving keep at its default.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun insertListRequest(request: PSDbRequest, items: List<Long>) {
    request.deleteRows("CategoryModel", "connectionId", items)
}
