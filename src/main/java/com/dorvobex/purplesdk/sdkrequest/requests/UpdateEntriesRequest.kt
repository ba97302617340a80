package com.dorvobex.purplesdk.sdkrequest.requests

class UpdateEntriesRequest(
    private val request: PSDbRequest,
    private val entries: List<Long>
) {
    /**
     * Same table as SaveEntriesRequest, but the connections in entries are the ones kept.
     */
    suspend fun execute() {
        request.deleteRows("SeriesModel", "connectionId", entries, keep = true)
    }
}
