package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Deletes the EPG descriptions of the connections in dbList in one statement.
 */
internal suspend fun PSDbRequest.saveDbList (
    dbList: List<Long>,
) {
    deleteRows("EPGModelDescription", "connectionId", dbList)
}
