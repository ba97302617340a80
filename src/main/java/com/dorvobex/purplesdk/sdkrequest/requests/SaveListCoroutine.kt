package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun <T : Any> PSDbRequest.saveListCoroutine(itemList: List<T>) {
    // The whole list goes to the connection DAO in a single call.
    psDatabase.connectionDao().executeDeleteConnectionsAsync(itemList)
}
