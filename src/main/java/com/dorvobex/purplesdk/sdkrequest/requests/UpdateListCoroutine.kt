package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Removes VOD rows for localIds through vodDao; nothing is updated.
 */
internal class UpdateListCoroutine(private val request: PSDbRequest, private val localIds: List<Long>) {
   suspend operator fun invoke(){
        request.psDatabase.vodDao().removeVods(localIds)
    }
}
