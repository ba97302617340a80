/*
 * Deletes the history rows of each connection id in newList.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.removeEntriesFromDatabase(newList: List<Long>) {
    deleteRows("HistoryModel", "connectionId", newList)
}
