package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Keeps the subtitles of the connections in newList and deletes the rest.
 */
suspend fun PSDbRequest.deleteListEntriesFromDatabase(newList: List<Long>) {
    deleteRows("SubtitleModel", "connectionId", newList, keep = true)
}
