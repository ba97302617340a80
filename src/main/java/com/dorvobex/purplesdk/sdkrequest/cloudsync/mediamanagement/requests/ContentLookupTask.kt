package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite delete that LaunchContentLookup starts on the request's database scope: the server
 * removes the favourite of contentId, and DeleteFavouriteListener then removes the local one.
 * builder carries the content type and the favourite flag the caller has already checked.
 */
internal class ContentLookupTask(
    private val request: PMediaMCloudPlaylistRequest,
    private val contentId: String,
    private val baseUrl: String,
    private val builder: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.pSMediaManagementCloudApiRepository.deleteFavourite(
            baseUrl,
            builder.contentType!!,
            contentId,
            builder.isFavorite,
            DeleteFavouriteListener(request, builder)
        )
    }
}
