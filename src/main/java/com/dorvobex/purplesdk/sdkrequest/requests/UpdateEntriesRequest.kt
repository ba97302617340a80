package com.dorvobex.purplesdk.sdkrequest.requests

class UpdateEntriesRequest<M : Any>(
    private val request: PSDbRequest,
    private val entries: List<M>
) {
    /**
     * Same DAO call as SaveEntriesRequest; the entries list is passed unchanged.
     */
    suspend fun execute() {
        request.psDatabase.seriesDao().replaceSeries(entries)
    }
}
