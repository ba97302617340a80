package elmevia

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.ReelContentModel
import com.dorvobex.purplesdk.sdkmodels.ShortData
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInDetail
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavoriteModelRequest
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/*
 * Maps the cloud and SDK models onto the database rows. The connection, playlist and profile
 * columns are filled in by the callers.
 */

fun AllProfilesModel.toUserProfileModel() = UserProfileModel(
    _id = _id ?: "",
    profileId = _id,
    profileName = profile_name,
    profileImage = profile_image,
    pin = pin,
    parentalPin = parental_pin,
    lastUsed = last_used,
    userId = user_id,
    deviceId = device_id,
    favorite_ = favorite,
    history_ = history
)

fun UpdateFavInDetail.toBulkFavoriteRequest() = BulkFavoriteModelRequest(
    content_type = content_type.type,
    content_id = content_id,
    content_url = content_url,
    episode = episode,
    imdb = imdb,
    season = season,
    tmdb = tmdb
)

fun DataFavouriteModel.toFavouriteDataModel() = UserDataManageModel(
    contentId = contentId,
    contentType = categoryType,
    contentUrl = contentUrl,
    favouriteId = favouriteId,
    categoryId = categoryId,
    profileId = profile_id
)

/** propertyExistence marks the rows as favourites. */
fun MediaFavouriteModel.toMediaFavouriteDataModel(propertyExistence: Boolean) = UserDataManageModel(
    contentId = content_id,
    contentType = content_type,
    contentUrl = content_url,
    episode = episode,
    favouriteId = _id,
    imdbId = imdb,
    season = season,
    tmdbId = tmdb,
    profileId = profile_id,
    favourite = propertyExistence
)

fun ParentalControlModel.toParentalDataModel() = UserDataManageModel(
    contentId = content_id,
    contentType = content_type,
    contentUrl = content_url,
    categoryId = category_id,
    categoryTitle = category_title,
    controlId = _id,
    profileId = profile_id,
    lock = lock ?: false,
    hide = hide ?: false
)

fun HistoryAPIResponseModel.toHistoryModel() = HistoryModel(
    profileId = profile_id,
    contentId = content_id,
    contentType = content_type,
    contentUrl = content_url,
    skipTime = skiptime,
    progress = progress,
    historyId = _id,
    season = season,
    episode = episode,
    contentImageUrl = content_image_url,
    lastWatchTime = lastwatch_time
)

fun ReelContentModel.toReelModel() = ReelModel(
    contentType = contentType?.type,
    contentId = contentId,
    season = season,
    episode = episode,
    contentUrl = contentUrl,
    categoryId = categoryId,
    categoryType = categoryType,
    posterUrl = posterUrl,
    name = name,
    epName = epName,
    epPlot = epPlot,
    epPoster = epPoster,
    plot = plot,
    contentExtension = contentExtension,
    startTime = startTime,
    endTime = endTime
)

fun ShortData.toShortsDataModel(
    connectionId: Long,
    playlistGenId: String?,
    profileId: String?,
    localProfileId: Long
) = sdkToDatabaseMapper(connectionId, playlistGenId, profileId, localProfileId)

fun ShortData.sdkToDatabaseMapper(
    connectionId: Long,
    playlistId: String?,
    profileId: String?,
    userProfileId: Long
) = ShortsDataModel(
    connectionId = connectionId,
    playlistId = playlistId,
    profileId = profileId,
    localProfileId = userProfileId,
    streamType = streamType?.name,
    streamId = streamId,
    season = season,
    episodeId = episodeId,
    originalURL = originalURL,
    posterURL = posterURL,
    name = name,
    description = description,
    epName = epName,
    epPlot = epPlot,
    epPoster = epPoster,
    containerExtension = containerExtension,
    process = process.status,
    watch = watch,
    isFavorite = isFavorite,
    filePath = filePath,
    categoryId = categoryId,
    categoryName = categoryName,
    watchMode = watchMode,
    duration = duration,
    startTime = startTime,
    endTime = endTime,
    tmdbId = tmdbId
)
