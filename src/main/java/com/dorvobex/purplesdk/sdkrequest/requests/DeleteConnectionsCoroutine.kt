/*
 * Hands deleteRows the ConnectionInfoModel table, column uid and localIds, without keep.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DeleteConnectionsCoroutine(private val request: PSDbRequest, private val localIds: List<Long>) {
    suspend operator fun invoke() {
        request.deleteRows("ConnectionInfoModel", "uid", localIds)
    }
}
