/*
 * Hands deleteRows the RefreshDataModel table, column connectionId and localIds, without keep.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class RemoveListCoroutine2(private val request: PSDbRequest, private val localIds: List<Long>) {
    suspend operator fun invoke() {
        request.deleteRows("RefreshDataModel", "connectionId", localIds)
    }
}
