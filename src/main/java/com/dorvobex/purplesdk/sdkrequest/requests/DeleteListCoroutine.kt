/*
 * Calls deleteRows for LiveChannelModel by connectionId with the given ids.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.deleteListCoroutine(itemList: List<Long>) {
    deleteRows("LiveChannelModel", "connectionId", itemList)
}
