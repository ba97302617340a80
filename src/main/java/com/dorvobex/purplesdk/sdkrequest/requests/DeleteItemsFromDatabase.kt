package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Deletes every entry in newList through the history tag DAO.
 */
suspend fun PSDbRequest.deleteItemsFromDatabase(newList: List<Any?>) {
    psDatabase.historyTagDao().deleteItems(newList)
}
