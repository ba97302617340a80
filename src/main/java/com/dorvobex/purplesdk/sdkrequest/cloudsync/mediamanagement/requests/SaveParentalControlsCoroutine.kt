/*
 * Turns parental-control items into database rows tagged with the current profile and connection,
 * replaces the stored set in one transaction, then reports completion on the main thread through
 * ParentalControlResultCoroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import elmevia.toParentalDataModel
import kotlinx.coroutines.CoroutineScope

internal class SaveParentalControlsCoroutine(
    private val items: List<ParentalControlModel>, private val request: PMMParentalControlRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mapped = items.map { item ->
            item.toParentalDataModel().apply {
                // Without a profile, the rows are stored under local profile id 0.
                localProfileId = request.psData.profile?.uid ?: 0L
                connectionId = request.psData.connection.uid
                // Each row's category id is copied from its own content id.
                categoryId = contentId
            }
        }
        request.psDatabase.reelDao().updateAllInTransaction(
            ArrayList(mapped), request.psData.connection.playlistId ?: "", request.psData.profile?.profileId,
            request.psData.profile?.uid ?: 0L, request.psData.connection.uid
        )
        launchOnMain(ParentalControlResultCoroutine(request, null) as suspend CoroutineScope.() -> Unit)
    }
}
