/*
 * Calls deleteRows for HistoryModel by connectionId, passing keep as true.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.removeListCoroutine(itemList: List<Long>){
    deleteRows("HistoryModel", "connectionId", itemList, keep = true)
}
