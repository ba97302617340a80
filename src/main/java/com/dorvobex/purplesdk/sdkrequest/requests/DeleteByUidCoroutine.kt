/*
 * Delegates deleting one uid to the refresh data DAO directly.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.deleteByUidCoroutine(uid: Long) {
    psDatabase.refreshDataDao().deleteByUid(uid)
}
