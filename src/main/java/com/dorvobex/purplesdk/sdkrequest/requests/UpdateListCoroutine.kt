package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Removes VOD rows for localIds; nothing is updated.
 */
internal class UpdateListCoroutine(private val request: PSDbRequest, private val localIds: List<Long>) {
   suspend operator fun invoke(){
        request.deleteRows("VodModel", "connectionId", localIds)
    }
}
