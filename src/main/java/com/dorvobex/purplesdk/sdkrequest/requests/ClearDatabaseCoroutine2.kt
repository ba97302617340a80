/*
 * Passes AppDesignModel, column uid, an empty id list and keep=true to deleteRows.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class ClearDatabaseCoroutine2(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        request.deleteRows("AppDesignModel", "uid", emptyList(), keep = true)
    }
}
