package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Keeps the user info of the connections in list and deletes the rest.
 */
suspend fun PSDbRequest.deleteListFromDatabase(list: List<Long>) =
    deleteRows("XstreamUserInfoModel", "connectionId", list, keep = true)
