package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Each execute call deletes the series of every connection in the list at once.
 */
class SaveEntriesRequest(
    private val request: PSDbRequest,
    private val entries: List<Long>
) {
    suspend fun execute() {
        request.deleteRows("SeriesModel", "connectionId", entries)
    }
}
