/*
 * Execute calls deleteRows on RecordingScheduleModel by connectionId, passing the stored entries
 * with keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

class InsertEntriesRequest(
    private val request: PSDbRequest,
    private val entries: List<Long>
) {
    suspend fun execute() {
        request.deleteRows("RecordingScheduleModel", "connectionId", entries, keep = true)
    }
}
