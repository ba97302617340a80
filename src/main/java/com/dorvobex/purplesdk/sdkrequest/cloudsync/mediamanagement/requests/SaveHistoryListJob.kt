/*
 * Maps server history entries to history rows stamped with the current profile uid, connection uid
 * and playlistId. It hands them to replaceInTransaction, then reports success through
 * PlaylistSuccessCoroutine. Nothing is caught here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import elmevia.toHistoryModel

internal class SaveHistoryListJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val histories: List<HistoryAPIResponseModel>
) {
    suspend fun execute() {
        val dbHistories = histories.map {
            it.toHistoryModel().apply {
                localProfileId = request.psData.profile?.uid ?: 0
                connectionId = request.psData.connection.uid
                playlistId = request.psData.connection.playlistId
            }
        }

        // The two middle arguments are null. The profile uid falls back to 0 when there is no
        // profile, matching the value written into each row.
        request.psDatabase.historyDao().replaceInTransaction(
            ArrayList(dbHistories), null, null,
            request.psData.profile?.uid ?: 0, request.psData.connection.uid
        )

        launchOnMain(PlaylistSuccessCoroutine(request, null) as suspend CoroutineScope.() -> Unit)
    }
}
