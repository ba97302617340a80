package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun <T : Any> PSDbRequest.deleteListCoroutine(itemList: List<T>) {
    // The whole list goes to the list DAO in a single call.
    psDatabase.listDao().executeDeleteAll(itemList)
}
