package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Keeps the VOD rows of the connections in list and deletes the rest.
 */
internal suspend fun PSDbRequest.saveListToDatabase(list: List<Long>) = deleteRows(
    "VodModel", "connectionId", list, keep = true
)
