package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.endpoints.addBulkFavoritesUrl
import app.api.endpoints.aiSearchUrl
import app.api.endpoints.deleteBulkFavoritesUrl
import app.api.endpoints.favoriteUrl
import app.api.endpoints.favoritesForProfileUrl
import app.api.endpoints.favoritesUrl
import app.api.endpoints.getHistoryUrl
import app.api.endpoints.historyForProfileUrl
import app.api.endpoints.historyUrl
import app.config.AppSession
import app.config.PMediaMCloudConfiguration
import app.dao.historyIdOf
import app.data.CombinedFlowBlock
import app.data.FavouriteCollector
import app.data.LoadAndCollectFlow
import app.data.LoadAndCollectJob
import app.data.LoadAndForwardFlow
import app.data.LoadFromRepositoryFlow
import app.data.LoadMappedAndForwardFlow
import app.data.MapFetchLoader
import app.data.PsApiHolder
import app.data.collectAndEmitFlow
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import com.google.gson.Gson
import elmevia.toBulkFavoriteRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext

/*
 * The favourite, history and AI calls of the media-management cloud API, as
 * PMediaMCloudPlaylistRequest makes them on its repository (the PsApiHolder): each builds the URL
 * and form and starts the call on the holder's scope; the parsed reply or the failure reaches the
 * callback. Favourites and history belong to the session's current profile: without one the
 * callback fails, and the request's failure path then answers as it does without cloud sync.
 */

private val session: AppSession get() = GlobalContext.get().get()

private fun ResultListener.noProfile() = onSdkError(IllegalStateException("No cloud profile is selected"))

/** The favourites of the session's profile. */
fun PsApiHolder.fetchAllFavourites(url: String, callback: ResultListener) {
    val profileId = session.profile?.profileId ?: return callback.noProfile()
    scope.launch { LoadAndForwardFlow(this@fetchAllFavourites, favoritesForProfileUrl(url, profileId), callback).run(this) }
}

fun PsApiHolder.addFavourite(url: String, contentType: PSContentType, contentId: String, contentUrl: String, callback: ResultListener) {
    val profileId = session.profile?.profileId ?: return callback.noProfile()
    val params = mapOf(
        "profile_id" to profileId,
        "content_type" to contentType.type,
        "content_id" to contentId,
        "content_url" to contentUrl
    )
    scope.launch { MapFetchLoader(this, this@addFavourite, favoritesUrl(url), params, callback).load() }
}

/**
 * Deletes the cloud favourite stored locally for this content of the session's profile; the cloud
 * knows it by the favouriteId of that row. Without such a row the callback fails at once.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PsApiHolder.deleteFavourite(
    url: String,
    contentType: PSContentType,
    contentId: String,
    isFavourite: Boolean,
    callback: ResultListener
) {
    val profile = session.profile
    val favouriteId = GlobalContext.get().get<PSDatabase>().reelDao().findUserData(
        session.connection.uid, profile?.uid ?: 0L, profile?.profileId, contentId, contentType.type
    )?.favouriteId ?: return callback.onSdkError(IllegalStateException("The favourite is not stored in the cloud"))
    LoadFromRepositoryFlow(this, favoriteUrl(url, favouriteId), callback)()
}

/** The watch history of the session's profile. */
fun PsApiHolder.fetchAllHistory(url: String, callback: ResultListener) {
    val profileId = session.profile?.profileId ?: return callback.noProfile()
    scope.launch { LoadAndCollectJob(this@fetchAllHistory, historyForProfileUrl(url, profileId), callback).run(this) }
}

/** One watch record of the session's profile; unset texts go as "", a missing watch time as now. */
fun PsApiHolder.addHistory(url: String, updateHistory: UpdateHistory, callback: ResultListener) {
    val profileId = session.profile?.profileId ?: return callback.noProfile()
    val params = hashMapOf(
        "profile_id" to profileId,
        "content_type" to updateHistory.contentType.type,
        "content_id" to (updateHistory.contentId ?: ""),
        "skiptime" to (updateHistory.skipTime ?: ""),
        "content_url" to updateHistory.contentUrl,
        "progress" to (updateHistory.progress ?: 0).toString(),
        "season" to (updateHistory.season ?: ""),
        "episode" to (updateHistory.episode ?: ""),
        "lastwatch_time" to (updateHistory.lastWatchTime ?: System.currentTimeMillis()).toString(),
        "content_image_url" to (updateHistory.contentImageUrl ?: "")
    )
    scope.launch { LoadMappedAndForwardFlow(this@addHistory, historyUrl(url), params, callback).run(this) }
}

/**
 * Deletes the cloud record of the connection's history row with this uid. A row the cloud has no
 * id for fails the callback (whose failure path deletes locally).
 */
fun PsApiHolder.deleteHistory(url: String, historyUid: Long, callback: ResultListener) {
    scope.launch {
        val historyId = GlobalContext.get().get<PSDatabase>().historyDao().historyIdOf(session.connection.uid, historyUid)
            ?: return@launch callback.onSdkError(IllegalStateException("The history record is not stored in the cloud"))
        LoadFromRepositoryFlow(this@deleteHistory, getHistoryUrl(url, historyId), callback)()
    }
}

/** The favourites to add, each under the session's profile. */
fun PsApiHolder.addBulkFavourites(url: String, updateFavInfoModel: UpdateFavInfoModel, callback: ResultListener) {
    val profileId = session.profile?.profileId ?: return callback.noProfile()
    val request = BulkFavouriteRequest(updateFavInfoModel.favorites.map { detail ->
        detail.toBulkFavoriteRequest().also { it.profile_id = profileId }
    })
    scope.launch { FavouriteCollector(this@addBulkFavourites, addBulkFavoritesUrl(url), request, callback).collectFavourites(this) }
}

/** The cloud favourites to delete go as the JSON body {"favorite_ids": [...]}. */
fun PsApiHolder.deleteBulkFavourites(url: String, updateFavInfoModel: UpdateFavInfoModel, callback: ResultListener) {
    val body = Gson().toJson(mapOf("favorite_ids" to updateFavInfoModel.deleteFavouriteIds))
        .toRequestBody("application/json".toMediaType())
    scope.launch { CombinedFlowBlock(this@deleteBulkFavourites, deleteBulkFavoritesUrl(url), body, callback)(this) }
}

fun PsApiHolder.fetchAiSearch(url: String, aiQuery: String, callback: ResultListener) {
    scope.launch { LoadAndCollectFlow(this@fetchAiSearch, aiSearchUrl(url, aiQuery), callback).collectItems(this) }
}

/** The question goes to the GPT4 model with the search type's name. */
fun PsApiHolder.askPurpleAi(url: String, aiQuery: String, aiSearchType: PurpleAISearchType, callback: ResultListener) {
    val params = hashMapOf("text" to aiQuery, "model" to "GPT4", "search" to aiSearchType.type)
    scope.launch { collectAndEmitFlow(this@askPurpleAi, url, params, callback) }
}

/*
 * The configuration's fields under the names the playlist request and its builders use.
 */
var PMediaMCloudConfiguration.url: String?
    get() = baseUrl
    set(value) { baseUrl = value }

var PMediaMCloudConfiguration.aiQuery: String?
    get() = query
    set(value) { query = value }

var PMediaMCloudConfiguration.aiSearchType: PurpleAISearchType?
    get() = purpleAISearchType
    set(value) { purpleAISearchType = value }

var PMediaMCloudConfiguration.isFavourite: Boolean
    get() = isFavorite
    set(value) { isFavorite = value }

/** The ids of the cloud favourites a bulk delete removes. */
val UpdateFavInfoModel.favList: List<String>
    get() = deleteFavouriteIds
