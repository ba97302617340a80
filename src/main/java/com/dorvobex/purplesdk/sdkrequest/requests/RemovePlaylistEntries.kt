package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Keeps the EPG descriptions of the connections in list and deletes the rest.
 */
internal suspend fun PSDbRequest.removePlaylistEntries(list: List<Long>) =
    deleteRows("EPGModelDescription", "connectionId", list, keep = true)
