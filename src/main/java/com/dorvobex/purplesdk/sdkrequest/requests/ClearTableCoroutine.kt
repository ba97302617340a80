/*
 * Passes PUserModel, column uid, an empty id list and keep=true to deleteRows.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


internal class ClearTableCoroutine(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        request.deleteRows("PUserModel", "uid", emptyList(), keep = true)
    }
}
