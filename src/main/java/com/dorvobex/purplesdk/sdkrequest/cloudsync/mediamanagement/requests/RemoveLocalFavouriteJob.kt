/*
 * Forwards item and mediaId to request.removeLocalFavourite; any exception it throws reaches
 * execute's caller.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration

internal class RemoveLocalFavouriteJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val item: PMediaMCloudConfiguration,
    private val mediaId: String
) {
    suspend fun execute() {
        request.removeLocalFavourite(item, mediaId)
    }
}
