package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.endpoints.favoriteUrl
import app.config.PMediaMCloudConfiguration
import app.data.LoadFromRepositoryFlow
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite delete that LaunchContentLookup starts on the request's database scope. The
 * content's stored row gives the cloud favourite id: with one, the server deletes that favourite
 * and DeleteFavouriteListener then removes the local one; a favourite never stored in the cloud is
 * only removed locally. builder carries the content type the caller has already checked.
 */
internal class ContentLookupTask(
    private val request: PMediaMCloudPlaylistRequest,
    private val contentId: String,
    private val baseUrl: String,
    private val builder: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = request.psData.profile
        val favouriteId = request.psDatabase.reelDao().findUserData(
            request.psData.connection.uid, profile?.uid ?: 0L, profile?.profileId, contentId, builder.contentType?.type
        )?.favouriteId
        if (favouriteId == null) {
            request.deleteFavToCloudMediaM_updateLocalUnFavourite(builder, "")
            return
        }
        LoadFromRepositoryFlow(
            request.pSMediaManagementCloudApiRepository,
            favoriteUrl(baseUrl, favouriteId),
            DeleteFavouriteListener(request, builder)
        )()
    }
}
