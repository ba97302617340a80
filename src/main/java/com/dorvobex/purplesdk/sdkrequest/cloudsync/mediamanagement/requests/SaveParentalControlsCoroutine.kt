package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import elmevia.toParentalDataModel

/**
 * Stamps each mapped row with the active profile and connection, then replaces the stored rows and
 * reports back on the main thread.
 */
internal suspend fun SaveParentalControlsCoroutine(
    items: List<ParentalControlModel>, request: PMMParentalControlRequest
) {
    val mapped = items.map { item ->
        item.toParentalDataModel().apply {
            // With no active profile, rows are stored under local profile id 0.
            localProfileId = request.psData.profile?.uid ?: 0L
            connectionId = request.psData.connection.uid
            // The category id is taken from the content id.
            categoryId = contentId
        }
    }
    request.psDatabase.userDataDao().updateAllInTransaction(
        mapped, request.psData.connection.playlistId, request.psData.profile?.profileId,
        request.psData.profile?.uid ?: 0L, request.psData.connection.uid
    )
    launchOnMain(ParentalControlResultCoroutine(request))
}
