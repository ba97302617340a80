package com.dorvobex.purplesdk.sdkrequest.requests

class InsertEntriesRequest<M : Any>(
    private val request: PSDbRequest,
    private val entries: List<M>
) {
    suspend fun execute() {
        // The whole list goes to historyTagDao().insert in a single call.
        request.psDatabase.historyTagDao().insert(entries)
    }
}
