package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Passes localIds to channelDao.removeChannels; nothing else is cleared here.
 */
internal class DeleteByListCoroutine(private val request: PSDbRequest, private val localIds: List<Long>) {
   suspend operator fun invoke(){
        request.psDatabase.channelDao().removeChannels(localIds)
    }
}
