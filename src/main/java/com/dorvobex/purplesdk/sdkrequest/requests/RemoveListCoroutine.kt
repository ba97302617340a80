package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun <T : Any?> PSDbRequest.removeListCoroutine(itemList: List<T>){
    // Nullable items are allowed, and the history DAO gets the list as given.
    psDatabase.historyDao().doReplaceHistoryInTransaction(itemList)
}
