package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Deletes every entry in newList through the base detail DAO.
 */
suspend fun PSDbRequest.deleteListEntriesFromDatabase(newList: List<Any?>) {
    psDatabase.baseDetailDao().deleteItems(newList)
}
