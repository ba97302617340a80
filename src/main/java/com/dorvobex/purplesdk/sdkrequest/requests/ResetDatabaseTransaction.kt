/*
 * Deletes every connection row whose uid is not in ids.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.resetDatabaseTransaction(ids: List<Long>) {
    deleteRows("ConnectionInfoModel", "uid", ids, keep = true)
}
