package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import app.dao.FavouriteManager
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import elmevia.toParentalDataModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores an added parental control locally: the server's copy when the cloud call returned one,
 * otherwise the control the request sent. The row is stamped with the active profile and connection
 * and merged into the stored category row; success 200 is reported on the main thread either way.
 */
internal class InsertLocalParentalControlTask(
    private val model: ParentalControlModel?,
    private val request: PMMParentalControlRequest,
    private val builder: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val row: UserDataManageModel? = model?.toParentalDataModel() ?: localParentalControlRow(request, builder)
        row?.let {
            it.localProfileId = request.psData.profile?.uid ?: 0L
            it.connectionId = request.psData.connection.uid
            it.playlistId = request.psData.connection.playlistId
            it.categoryId = it.contentId
            FavouriteManager.updateCategoryFavourite(request.psDatabase.reelDao(), it)
        }
        launchOnMain(ParentalControlSuccessCoroutine(request, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The local row for the control in builder.updateParentalControl, or null when there is none. */
internal fun localParentalControlRow(request: PMMParentalControlRequest, builder: PMediaMCloudConfiguration): UserDataManageModel? =
    builder.updateParentalControl?.let {
        UserDataManageModel(
            contentId = it.content_id,
            contentType = it.content_type.type,
            contentUrl = it.content_url,
            categoryId = it.content_id,
            categoryTitle = it.category_name,
            controlId = it.controlId,
            profileId = request.psData.profile?.profileId,
            lock = it.lock ?: false,
            hide = it.hide ?: false
        )
    }
