package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Keeps the live channels of localIds and deletes every other live channel; nothing else is
 * cleared here.
 */
internal class DeleteByListCoroutine(private val request: PSDbRequest, private val localIds: List<Long>) {
   suspend operator fun invoke(){
        request.deleteRows("LiveChannelModel", "connectionId", localIds, keep = true)
    }
}
