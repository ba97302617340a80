/*
 * Calls deleteRows for PUserModel by uid with an empty list and keep set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


suspend fun PSDbRequest.clearDatabaseCoroutine() {
    deleteRows("PUserModel", "uid", emptyList(), keep = true)
}
