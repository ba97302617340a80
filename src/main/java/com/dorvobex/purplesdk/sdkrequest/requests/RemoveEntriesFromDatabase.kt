package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.removeEntriesFromDatabase(newList: List<Any?>) {
    val historyDao = psDatabase.historyQueries()
    // Deletes every history entry in newList within one transaction.
    historyDao.deleteHistoryInTransaction(newList)
}
