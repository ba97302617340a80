package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Deletes the subtitles of the connections in newList.
 */
suspend fun PSDbRequest.deleteItemsFromDatabase(newList: List<Long>) {
    deleteRows("SubtitleModel", "connectionId", newList)
}
