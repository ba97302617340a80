package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Each execute call hands the whole list to replaceSeries at once.
 */
class SaveEntriesRequest<M : Any>(
    private val request: PSDbRequest,
    private val entries: List<M>
) {
    suspend fun execute() {
        request.psDatabase.seriesDao().replaceSeries(entries)
    }
}
