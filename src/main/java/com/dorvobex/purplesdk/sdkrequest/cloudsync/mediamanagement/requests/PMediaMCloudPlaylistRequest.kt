/*
 * Sends favourite, watch-history, subtitle and AI requests to the cloud through the api holder,
 * and mirrors their results into the local database. Each nested builder collects parameters and a
 * success and error listener, then creates a new PMediaMCloudPlaylistRequest, copies both
 * listeners into its fields and calls one operation with a PMediaMCloudConfiguration. The
 * operation checks its required fields with safeLet and reports code 6 to the error listener when
 * safeLet yields null; otherwise it calls the api holder with a ResultListener. Callbacks do their
 * database work on dbScope and deliver the outcome inside launchOnMain. Local rows are stamped
 * with the connection, playlist and profile read from psData at the moment of writing, and many
 * cloud failures fall back to a local write that still reports success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import app.config.AppSession
import app.config.PMediaMCloudConfiguration
import app.data.PsApiHolder
import app.api.endpoints.LoginUseCase.safeLet
import elmevia.toFavouriteDataModel
import app.api.endpoints.ResponseParser
import app.dao.FavouriteManager
import app.dao.deleteRowHistory
import app.dao.insert
import app.dao.removeFavourites
import app.dao.replaceAllInTransaction
import app.dao.unFavourite
import app.dao.updateList
import app.dao.userDataDao
import app.data.searchSubtitles
import elmevia.toHistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMPlaylistRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each builder's execute creates its own instance, so the listener fields below belong to one
 * request; the two inner builders also use their outer instance's dbScope and database.
 */
class PMediaMCloudPlaylistRequest : KoinComponent {
    /**
     * Resolved from Koin on first use; every cloud call in this class goes through this holder.
     */
    val pSMediaManagementCloudApiRepository: PsApiHolder by lazy { get() }
    val psDatabase: PSDatabase by lazy { get() }
    /**
     * Read at write time for connection uid, playlistId and profile, so a profile change while a
     * request is in flight decides which profile the row is stored under.
     */
    val psData: AppSession by lazy { get() }
    /**
     * Builders set this before the operation runs; it receives a code and a payload, 200 for most
     * operations and 210 for the history fetch.
     */
    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * Receives code 6 for missing parameters, 27 or 1 for bulk favourite failures and 0 for an AI
     * response of the wrong type.
     */
    @JvmField
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * SupervisorJob keeps one failing database coroutine from cancelling the others started on
     * this scope.
     */
    @JvmField
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Replaces the local favourites with the cloud list; a cloud error leaves the local rows
     * untouched and still reports 200.
     */
    private fun fetchAllFavFromCloudMedia(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url) { url ->
            // Without cloud sync or a purchase the cloud is not asked; the answer is the same as
            // after a failed fetch.
            if (!PurpleSDK.isCloudSyncOn() || !PurpleSDK.isPurchased()) return@safeLet hSuccessListener?.invoke(200, "")
            // The result arrives through the listener below, not as a return value.
            pSMediaManagementCloudApiRepository.fetchAllFavourites(
                url,
                object : ResultListener {
                    override fun onSdkResponse(response: Any?) {
                        // A non-list response becomes an empty list and elements of any other type
                        // are dropped, so [fav, null, "x"] yields [fav]; an empty list is still
                        // passed to updateList.
                        val favList = (response as? List<*>)?.filterIsInstance<MediaFavouriteModel>()
                            ?: emptyList()
                        fetchAllFavFromCloudMedia_updateList(favList)
                    }

                    fun onSdkToken(token: String) {
                    }

                    override fun onSdkError(t: Throwable) {
                        // Same code as the skip path above; only a successful fetch reports a null
                        // payload instead of an empty string.
                        hSuccessListener?.invoke(200, "")
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Writes the fetched favourites for the current session and then reports 200 with a null
     * payload.
     */
    internal fun fetchAllFavFromCloudMedia_updateList(mediaFavList: List<MediaFavouriteModel>) {
        dbScope.launch {
            // When no profile is set, profileId is null and the local profile uid falls back to
            // 0L.
            psDatabase.userDataDao().updateList(
                mediaFavList,
                psData.connection.playlistId,
                psData.profile?.profileId,
                psData.profile?.uid ?: 0L,
                psData.connection.uid
            )
            // Runs after updateList returns on the same coroutine, so the listener sees the
            // written rows.
            launchOnMain { sendSuccessResponse(200, null) }
        }
    }

    /**
     * Needs url, content type, id and content url; with cloud sync on, the local row is written
     * only after the cloud answers.
     */
    private fun addFavToCloudMediaM(builder: PMediaMCloudConfiguration) {
        safeLet(
            builder.url,
            builder.contentType,
            builder.contentIdOrSeriesId,
            builder.contentUrl
        ) { url, contentType, contentId, contentUrl ->
            // Without cloud sync the favourite is saved locally only.
            if (!PurpleSDK.isCloudSyncOn()) return@safeLet addFavToCloudMediaM_updateLocal(builder)
            // A success response of any type other than DataFavouriteModel writes nothing and
            // calls neither listener.
            pSMediaManagementCloudApiRepository.addFavourite(
                url,
                contentType,
                contentId,
                contentUrl,
                object : ResultListener {
                    override fun onSdkResponse(response: Any?) {
                        if (response is DataFavouriteModel) {
                            insertLocalFavourite(response)
                        }
                    }

                    fun onSdkToken(token: String) {
                    }

                    override fun onSdkError(t: Throwable) {
                        // A cloud failure still stores the favourite locally and reports 200, so
                        // the caller gets the same answer as on success.
                        addFavToCloudMediaM_updateLocal(builder)
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required parameters"),
                6,
                "Do not forget to pass required parameters"
            )
        )
    }

    /**
     * Builds a minimal row from the builder alone: categoryId and streamName are empty,
     * categoryType comes from contentType.type.
     */
    fun addFavToCloudMediaM_updateLocal(builder: PMediaMCloudConfiguration) {
        insertLocalFavourite(
            DataFavouriteModel(
                contentId = builder.contentIdOrSeriesId,
                categoryType = builder.contentType?.type,
                contentUrl = builder.contentUrl,
                categoryId = "",
                localProfileId = psData.profile?.profileId,
                streamName = ""
            )
        )
    }

    /**
     * Shared by the cloud and local paths: converts the model, stamps the session and stores it
     * through FavouriteManager in reelDao before reporting 200 with a null payload.
     */
    fun insertLocalFavourite(userDataList: DataFavouriteModel) {
        dbScope.launch {
            // forSession overwrites connectionId, playlistId and localProfileId on the converted
            // row, and fills profileId only if the conversion left it null.
            FavouriteManager.addFavourite(psDatabase.reelDao(), userDataList.toFavouriteDataModel().forSession().apply {
                favourite = true
                // Wall-clock millis, so the stamp follows the device clock.
                favouriteUpdatedAt = System.currentTimeMillis()
            })
            launchOnMain {
                sendSuccessResponse(
                    responseCode = 200,
                    null
                )
            }
        }
    }

    /**
     * Clears the favourite flag for the content in the current connection and profile, then passes
     * the second argument through as the success payload.
     */
    suspend fun removeLocalFavourite(
        builder: PMediaMCloudConfiguration,
        macAddress: String
    ) {
        // The local profile uid falls back to 0L, matching the value the insert paths store, so
        // rows written without a profile can still be matched here.
        psDatabase.userDataDao().unFavourite(
            psData.connection.uid,
            builder.contentIdOrSeriesId,
            psData.profile?.profileId,
            psData.profile?.uid ?: 0L
        )
        // Must run after unFavourite; it is suspend-called from dbScope via
        // deleteFavToCloudMediaM_updateLocalUnFavourite.
        launchOnMain {
            sendSuccessResponse(
                responseCode = 200,
                macAddress
            )
        }
    }

    /**
     * Wraps the suspend removal in a dbScope coroutine so the non-suspend listener callbacks can
     * call it.
     */
    internal fun deleteFavToCloudMediaM_updateLocalUnFavourite(
        builder: PMediaMCloudConfiguration,
        macAddress: String
    ) {
        dbScope.launch {
            removeLocalFavourite(builder, macAddress)
        }
    }

    /**
     * Unlike the add path, there is no cloud-sync check here, and the api call itself is made from
     * a dbScope coroutine.
     */
    private fun deleteFavToCloudMediaM(
        builder: PMediaMCloudConfiguration
    ) {
        safeLet(
            builder.url,
            builder.contentType,
            builder.contentIdOrSeriesId,
            builder.isFavourite
        ) { url, contentType, contentId, isFavourite ->
            dbScope.launch {
                pSMediaManagementCloudApiRepository.deleteFavourite(
                    url,
                    contentType,
                    contentId,
                    isFavourite,
                    object : ResultListener {
                        override fun onSdkResponse(response: Any?) {
                            // The payload handed on is the parsed server message, or an empty
                            // string when the response is not a String or parsing yields null.
                            var message = ""
                            try {
                                val responseText = response as? String
                                if (responseText != null) {
                                    val parsed = ResponseParser.parseMessage(responseText)
                                    if (parsed != null) {
                                        message = parsed
                                    }
                                }
                            } catch (e: Exception) {
                                val localized = e.localizedMessage
                                if (localized != null) {
                                    message = localized
                                }
                            }
                            // Both outcomes below clear the local favourite, so local state drops
                            // it even when the cloud deletion fails.
                            deleteFavToCloudMediaM_updateLocalUnFavourite(builder, message)
                        }

                        fun onSdkToken(token: String) {
                        }

                        override fun onSdkError(t: Throwable) {
                            // The cloud error itself is not reported; the caller receives 200 with
                            // an empty-string payload.
                            deleteFavToCloudMediaM_updateLocalUnFavourite(builder, "")
                        }
                    }
                )
            }
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required parameters"),
                6,
                "Do not forget to pass required parameters"
            )
        )
    }

    /** Stamps a local row with the current connection, playlist and profile. */
    private fun UserDataManageModel.forSession() = apply {
        connectionId = psData.connection.uid
        playlistId = psData.connection.playlistId
        // localProfileId is the profile uid (0L without a profile), while profileId keeps any
        // value the row already had, so a server-supplied profileId survives.
        localProfileId = psData.profile?.uid ?: 0L
        if (profileId == null) profileId = psData.profile?.profileId
    }

    /**
     * Same session stamping as the favourite variant, applied to history rows.
     */
    private fun HistoryModel.forSession() = apply {
        connectionId = psData.connection.uid
        playlistId = psData.connection.playlistId
        localProfileId = psData.profile?.uid ?: 0L
        if (profileId == null) profileId = psData.profile?.profileId
    }

    /** The watch record a history update sent to the cloud describes. */
    private fun UpdateHistory.toLocalHistory() = HistoryModel(
        contentType = contentType.type,
        contentId = contentId,
        contentUrl = contentUrl,
        skipTime = skipTime,
        progress = progress,
        season = season,
        episode = episode,
        contentImageUrl = contentImageUrl,
        lastWatchTime = lastWatchTime,
        historyId = historyId
    )

    /**
     * Does nothing when no error listener was set.
     */
    fun sendErrorResponse(psCloudError: PSCloudError) {
        hErrorListener?.invoke(psCloudError)
    }

    /**
     * Does nothing when no success listener was set; every success path in this class goes through
     * here or invokes the field directly.
     */
    fun sendSuccessResponse(responseCode: Int, response: Any?) {
        hSuccessListener?.invoke(responseCode, response)
    }

    /**
     * Mirrors the favourite fetch but reports code 210, so a shared listener can tell a history
     * result from a favourite result.
     */
    private fun fetchAllHistoryFromCloudMediaM(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url) { url ->
            // Without cloud sync or a purchase the cloud is not asked (code 210 with "").
            if (!PurpleSDK.isCloudSyncOn() || !PurpleSDK.isPurchased()) return@safeLet hSuccessListener?.invoke(210, "")
            pSMediaManagementCloudApiRepository.fetchAllHistory(
                url,
                object : ResultListener {
                    override fun onSdkResponse(response: Any?) {
                        // Non-list responses become an empty list, and elements that are not
                        // HistoryAPIResponseModel are dropped before the local update.
                        val historyList = (response as? List<*>)?.filterIsInstance<HistoryAPIResponseModel>()
                            ?: emptyList()
                        fetchAllHistoryFromCloudMediaM_updateList(historyList)
                    }

                    fun onSdkToken(token: String) {
                    }

                    override fun onSdkError(t: Throwable) {
                        // A cloud error changes nothing locally and reports 210 with an
                        // empty-string payload.
                        hSuccessListener?.invoke(210, "")
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Writes the fetched history for the current session, then reports 210 with a null payload
     * once the write has returned.
     */
    internal fun fetchAllHistoryFromCloudMediaM_updateList(historyList: List<HistoryAPIResponseModel>) {
        dbScope.launch {
            psDatabase.historyDao().updateList(
                historyList,
                psData.connection.playlistId,
                psData.profile?.profileId,
                psData.profile?.uid ?: 0L,
                psData.connection.uid
            )
            launchOnMain { sendSuccessResponse(210, null) }
        }
    }

    /**
     * Needs url and updateHistory; on error or without cloud sync, the record from the builder is
     * stored instead of the server's.
     */
    fun addHistoryToCloudMediaM(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url, builder.updateHistory) { url, updateHistory ->
            // Without cloud sync the record is stored locally only.
            if (!PurpleSDK.isCloudSyncOn()) return@safeLet addHistoryToCloudMediaM_insertLocal(builder, null)
            pSMediaManagementCloudApiRepository.addHistory(
                url,
                updateHistory,
                object : ResultListener {
                    fun onSdkToken(token: String) {
                    }

                    // A response of another type stores nothing and calls neither listener.
                    override fun onSdkResponse(response: Any?) {
                        if (response is HistoryAPIResponseModel) {
                            addHistoryToCloudMediaM_insertLocal(builder, response)
                        }
                    }

                    override fun onSdkError(t: Throwable) {
                        addHistoryToCloudMediaM_insertLocal(builder, null)
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required parameters"),
                6,
                "Do not forget to pass required parameters"
            )
        )
    }

    /**
     * Prefers the server's record and falls back to the builder's updateHistory; if both are null,
     * nothing is written but 200 is still reported.
     */
    fun addHistoryToCloudMediaM_insertLocal(
        builder: PMediaMCloudConfiguration,
        historyResponse: HistoryAPIResponseModel?
    ) {
        dbScope.launch {
            if (historyResponse != null) {
                // Both branches stamp the current session, so server and local records land under
                // the same connection and profile.
                insert(psDatabase.historyDao(), historyResponse.toHistoryModel().forSession())
            } else {
                builder.updateHistory?.let {
                    insert(psDatabase.historyDao(), it.toLocalHistory().forSession())
                }
            }
            launchOnMain { sendSuccessResponse(200, null) }
        }
    }

    /**
     * Looks up an IMDb id through an OMDB search, then searches subtitles with that id; a timer
     * runs alongside both steps, and whichever of timeout, error or success comes first is
     * delivered.
     */
    fun searchSubtitle(
        context: Activity,
        openSubtitlesUrl: OpenSubtitlesUrl,
        omdbApiKey: String = "YOUR_OMDB_API_KEY",
        timeout: Long = 20000L,
        hSuccessListener: ((Int?, List<OpenSubtitleItem>) -> Unit),
        hErrorListener: ((PSCloudError) -> Unit),
    ) {
        // Only the first of timeout, error or success is delivered.
        val isResolved = AtomicBoolean(false)
        // Must be assigned before searchOMDBDetails runs, because both resolve functions cancel it
        // and reading it unassigned would throw.
        lateinit var timeoutJob: Job

        // compareAndSet lets only the first caller through; later errors or successes are silently
        // dropped.
        fun resolveError(error: PSCloudError) {
            if (isResolved.compareAndSet(false, true)) {
                // When the timer itself calls this, cancelling only marks its own finished job;
                // the delivery below runs in a new coroutine on dbScope and is not affected.
                timeoutJob.cancel()
                dbScope.launch {
                    launchOnMain { hErrorListener(error) }
                }
            }
        }

        // Same first-wins guard as resolveError; the timer is stopped so it cannot report a
        // timeout afterwards.
        fun resolveSuccess(responseCode: Int, subtitles: List<OpenSubtitleItem>) {
            if (isResolved.compareAndSet(false, true)) {
                timeoutJob.cancel()
                dbScope.launch {
                    launchOnMain { hSuccessListener(responseCode, subtitles) }
                }
            }
        }

        // Runs in the OMDB success callback and is the second step of the search.
        fun internalAPICall(imdbId: String?) {
            // Keeps only digits, so "tt123" becomes "123"; a null id stays null and is passed on
            // as such.
            val imdbDigits = imdbId?.filter { it.isDigit() }
            // A new url object carrying only stream type, languages and id; the query, season and
            // episode of the original are not used for this step.
            val subtitlesUrl = OpenSubtitlesUrl(
                streamType = openSubtitlesUrl.streamType,
                languages = openSubtitlesUrl.subLanguageId,
                imdbId = imdbDigits
            )
            pSMediaManagementCloudApiRepository.searchSubtitles(
                url = subtitlesUrl.finalURL,
                callback = object : ResultListener {
                    override fun onSdkError(t: Throwable) {
                        resolveError(PSCloudError(t, message = t.message))
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun onSdkResponse(response: Any?) {
                        // Every successful response is reported with code 200.
                        resolveSuccess(200, response as List<OpenSubtitleItem>)
                    }

                    fun onSdkToken(token: String) {
                    }
                }
            )
        }

        // Started before the lookup, so the timeout covers both the OMDB search and the subtitle
        // search; the default of 20000 ms is 20 seconds.
        timeoutJob = dbScope.launch {
            delay(timeout)
            resolveError(
                PSCloudError(
                    TimeoutException("Subtitle search timed out"),
                    message = "Subtitle search timed out"
                )
            )
        }
        // The query is passed for two parameters, and season and episode go as strings through
        // toString; a missing throwable in an OMDB error is replaced with a plain Throwable.
        PurpleSDK.searchOMDBDetails(
            context,
            openSubtitlesUrl.streamType,
            omdbApiKey,
            openSubtitlesUrl.query,
            openSubtitlesUrl.query,
            openSubtitlesUrl.season.toString(),
            openSubtitlesUrl.episode.toString(),
        )
            .onOmdbSearchResponse { searchModel -> internalAPICall(searchModel.imdbID) }
            .onError { error -> resolveError(PSCloudError(error.t ?: Throwable(), error.errorCode, error.t?.localizedMessage)) }
            .execute()
    }

    /**
     * Only with cloud sync on is anything sent or stored; otherwise the caller gets 200 with a
     * null payload and no local change.
     */
    private fun addBulkFavToCloudMediaM(builder: PMediaMCloudConfiguration) {
        if (PurpleSDK.isCloudSyncOn()) {
            safeLet(builder.url, builder.updateFavInfoModel) { url, updateFavInfoModel ->
                pSMediaManagementCloudApiRepository.addBulkFavourites(
                    url,
                    updateFavInfoModel,
                    object : ResultListener {
                        // CustomException maps to code 27 with its message, any other throwable to
                        // code 1; the local favourites are untouched.
                        override fun onSdkError(t: Throwable) {
                            if (t is CustomException) {
                                hErrorListener?.invoke(PSCloudError(t, 27, t.message))
                            } else {
                                hErrorListener?.invoke(PSCloudError(t, 1))
                            }
                        }

                        override fun onSdkResponse(response: Any?) {
                            // A non-list response calls neither listener; list elements of other
                            // types are dropped before the local replacement.
                            if (response is List<*>) {
                                val favList = response.filterIsInstance<DataFavouriteModel>()
                                // setBulkFavDataUserFavouriteList is suspend, so it needs a
                                // coroutine.
                                dbScope.launch {
                                    setBulkFavDataUserFavouriteList(favList)
                                }
                            }
                        }

                        fun onSdkToken(token: String) {
                        }
                    }
                )
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required parameters"),
                    6,
                    "Do not forget to pass required parameters"
                )
            )
            // Keeps the sync-on path from falling through to the unconditional success below.
            return
        }
        dbScope.launch {
            launchOnMain { sendSuccessResponse(200, null) }
        }
    }

    /**
     * Removes the listed favourites in the cloud and, only after the cloud accepts, locally;
     * without cloud sync, it reports 200 and changes nothing.
     */
    private fun deleteBulkFavToCloudMediaM(builder: PMediaMCloudConfiguration) {
        if (PurpleSDK.isCloudSyncOn()) {
            safeLet(builder.url, builder.updateFavInfoModel) { url, updateFavInfoModel ->
                val favList: List<String> = updateFavInfoModel.favList
                pSMediaManagementCloudApiRepository.deleteBulkFavourites(
                    url,
                    updateFavInfoModel,
                    object : ResultListener {
                        // Same error mapping as the bulk add; a failure leaves the local rows in
                        // place.
                        override fun onSdkError(t: Throwable) {
                            if (t is CustomException) {
                                hErrorListener?.invoke(PSCloudError(t, 27, t.message))
                            } else {
                                hErrorListener?.invoke(PSCloudError(t, 1))
                            }
                        }

                        override fun onSdkResponse(response: Any?) {
                            dbScope.launch {
                                psDatabase.userDataDao().removeFavourites(favList)
                                // Unlike most paths, the raw server response is passed on as the
                                // payload.
                                launchOnMain { sendSuccessResponse(200, response) }
                            }
                        }

                        fun onSdkToken(token: String) {
                        }
                    }
                )
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required parameters"),
                    6,
                    "Do not forget to pass required parameters"
                )
            )
            // Keeps the sync-on path from also reaching the success report below.
            return
        }
        dbScope.launch {
            launchOnMain { sendSuccessResponse(200, null) }
        }
    }

    /**
     * Needs url and historyUid; the local row is deleted whether the cloud deletion succeeds or
     * fails.
     */
    private fun deleteHistoryMM(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url, builder.historyUid) { url, historyUid ->
            // Without cloud sync the record is deleted locally only.
            if (!PurpleSDK.isCloudSyncOn()) return@safeLet deleteHistoryMM_deleteDataFromLocal(builder)
            pSMediaManagementCloudApiRepository.deleteHistory(
                url,
                historyUid,
                object : ResultListener {
                    // The response content is ignored; only its arrival triggers the local delete.
                    override fun onSdkResponse(response: Any?) {
                        deleteHistoryMM_deleteDataFromLocal(builder)
                    }

                    fun onSdkToken(token: String) {
                    }

                    override fun onSdkError(t: Throwable) {
                        deleteHistoryMM_deleteDataFromLocal(builder)
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Deletes by historyUid when set, and reports 200 with a null payload even when historyUid was
     * null and nothing was deleted.
     */
    fun deleteHistoryMM_deleteDataFromLocal(builder: PMediaMCloudConfiguration) {
        dbScope.launch {
            builder.historyUid?.let { psDatabase.historyDao().deleteRowHistory(it) }
            launchOnMain {
                sendSuccessResponse(
                    responseCode = 200, response = null
                )
            }
        }
    }

    /**
     * Returns the cloud AI answer as it is, with nothing stored locally.
     */
    private fun fetchAiSearchContent(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url, builder.aiQuery) { url, aiQuery ->
            pSMediaManagementCloudApiRepository.fetchAiSearch(
                url,
                aiQuery,
                object : ResultListener {
                    // Only an AIResponseModel counts as success; any other response reports code 0
                    // with "Invalid response".
                    override fun onSdkResponse(response: Any?) {
                        if (response is AIResponseModel) {
                            dbScope.launch {
                                launchOnMain {
                                    sendSuccessResponse(
                                        200, response
                                    )
                                }
                            }
                            return
                        }
                        dbScope.launch {
                            launchOnMain {
                                sendErrorResponse(
                                    PSCloudError(
                                        IllegalStateException("Invalid response"),
                                        0,
                                        "Invalid response"
                                    )
                                )
                            }
                        }
                    }

                    fun onSdkToken(token: String) {
                    }

                    // The throwable is passed on with its message and no explicit code.
                    override fun onSdkError(t: Throwable) {
                        dbScope.launch {
                            launchOnMain {
                                sendErrorResponse(PSCloudError(t, message = t.message))
                            }
                        }
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Needs url, query and search type; a valid answer is stored as a chat entry before the caller
     * hears of it.
     */
    private fun askPurpleAiSearchContent(builder: PMediaMCloudConfiguration) {
        safeLet(builder.url, builder.aiQuery, builder.aiSearchType) { url, aiQuery, aiSearchType ->
            pSMediaManagementCloudApiRepository.askPurpleAi(
                url,
                aiQuery,
                aiSearchType,
                object : ResultListener {
                    override fun onSdkResponse(response: Any?) {
                        // Any response type other than PurpleAIResponseModel reports code 0, and
                        // nothing is stored.
                        if (response is PurpleAIResponseModel) {
                            askPurpleAiSearchContent_insertIntoDB(builder, response)
                            return
                        }
                        dbScope.launch {
                            launchOnMain {
                                sendErrorResponse(PSCloudError(IllegalStateException("Invalid response"), 0, "Invalid response"))
                            }
                        }
                    }

                    fun onSdkToken(token: String) {
                    }

                    override fun onSdkError(t: Throwable) {
                        dbScope.launch {
                            launchOnMain {
                                sendErrorResponse(PSCloudError(t, message = t.message))
                            }
                        }
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * The success payload is the stored PurpleAIModel rather than the raw response, so the caller
     * gets the same object that was written.
     */
    internal fun askPurpleAiSearchContent_insertIntoDB(
        builder: PMediaMCloudConfiguration,
        purpleAIResponse: PurpleAIResponseModel
    ) {
        val purpleAIModel = PurpleAIModel(
            uId = psData.connection.uid,
            profileId = psData.profile?.profileId,
            localProfileId = psData.profile?.uid ?: 0L,
            query = builder.aiQuery,
            aiText = purpleAIResponse.content ?: ""
        )
        dbScope.launch {
            psDatabase.purpleAiDao().insertPurpleAIChat(purpleAIModel)
            launchOnMain {
                sendSuccessResponse(
                    200, purpleAIModel
                )
            }
        }
    }

    /**
     * Stamps each server favourite with the current session and replaces the local set in one
     * transaction.
     */
    suspend fun setBulkFavDataUserFavouriteList(list: List<DataFavouriteModel>) {
        // An empty list reports 200 without touching the database, so an empty answer never clears
        // the local favourites.
        if (list.isEmpty()) {
            launchOnMain {
                sendSuccessResponse(200, null)
            }
            return
        }

        val favouriteList = list.map { favouriteDataModel ->
            favouriteDataModel.toFavouriteDataModel().apply {
                connectionId = psData.connection.uid
                favourite = true
                playlistId = psData.connection.playlistId
                localProfileId = psData.profile?.uid ?: 0L
                // Evaluated per row, so stamps within one batch can differ by a few milliseconds.
                favouriteUpdatedAt = System.currentTimeMillis()
            }
        }

        // The replacement is scoped by the same playlist, profile, local profile uid and
        // connection that were just stamped on the rows.
        psDatabase.userDataDao().replaceAllInTransaction(
            favouriteList,
            psData.connection.playlistId,
            psData.profile?.profileId,
            psData.profile?.uid ?: 0L,
            psData.connection.uid
        )

        launchOnMain {
            sendSuccessResponse(200, null)
        }
    }

    @Keep
    fun downloadSubtitleInternal(
        context: Context?,
        subtitleItem: OpenSubtitleItem,
        streamId: String,
        destinationUri: Uri,
        resultSuccess: (String) -> Unit,
        resultFailed: (Throwable) -> Unit
    ) {
        // DownloadSubtitleJob is built and executed on the IO scope and receives this request
        // along with both result callbacks.
        dbScope.launch {
            DownloadSubtitleJob(subtitleItem, context, destinationUri, this@PMediaMCloudPlaylistRequest, streamId, resultSuccess, resultFailed)
                .execute()
        }
    }

    /**
     * Takes no parameters; execute passes a new PMediaMCloudConfiguration with nothing set here,
     * so the url check in the fetch relies on that class's own values.
     */
    class FetchAllFavFromCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAllFavFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAllFavFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration()
            PMediaMCloudPlaylistRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
            }.fetchAllFavFromCloudMedia(
                builder = psContentTypeParcel
            )
        }
    }

    /**
     * One builder for both directions: hIsFavorite true adds the favourite, false deletes it, and
     * it defaults to true when setRequiredParams is not called.
     */
    class UpdateFavouriteToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var contentType: PSContentType? = null
        private var contentIdOrSeriesId: String? = null
        private var contentUrl: String? = null
        private var hIsFavorite: Boolean = true
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setRequiredParams(
            contentType: PSContentType,
            contentIdOrSeriesId: String,
            hIsFavorite: Boolean
        ): UpdateFavouriteToCloudMediaMBuilder {
            this.contentType = contentType
            this.contentIdOrSeriesId = contentIdOrSeriesId
            // contentUrl is always set to an empty string here rather than left null.
            this.contentUrl = ""
            this.hIsFavorite = hIsFavorite
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateFavouriteToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateFavouriteToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration().apply {
                contentType = this@UpdateFavouriteToCloudMediaMBuilder.contentType
                contentIdOrSeriesId = this@UpdateFavouriteToCloudMediaMBuilder.contentIdOrSeriesId
                contentUrl = this@UpdateFavouriteToCloudMediaMBuilder.contentUrl
                isFavourite = hIsFavorite
            }

            // The add and delete paths differ: only the add path checks cloud sync and it needs
            // contentUrl, while the delete path needs isFavourite.
            if (hIsFavorite) {
                PMediaMCloudPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                }.addFavToCloudMediaM(
                    builder = psContentTypeParcel
                )
            } else {
                PMediaMCloudPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                }.deleteFavToCloudMediaM(
                    builder = psContentTypeParcel
                )
            }
        }
    }

    /**
     * Declared inner, so an outer instance is needed to create it, yet execute runs the request on
     * a new instance.
     */
    inner class DeleteHistoryFromCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var uId: Long? = null

        fun setRequiredParams(
            uId: Long
        ): DeleteHistoryFromCloudMediaMBuilder {
            this.uId = uId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            PMediaMCloudPlaylistRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
            }.deleteHistoryMM(
                builder = PMediaMCloudConfiguration().apply {
                    // Stays null when setRequiredParams was not called, and deleteHistoryMM then
                    // goes to its code-6 branch if safeLet yields null.
                    historyUid = uId
                }
            )
        }
    }

    /**
     * Inner, so the no-sync path uses the outer instance's dbScope, database and forSession; the
     * cloud path goes through a new request.
     */
    inner class UpdateHistoryToCloudMediaBuilder : PMediaMPlaylistRequestBuilder {

        private var updateHistory: UpdateHistory? = null
        @JvmField
        internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
        @JvmField
        internal var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setRequiredParams(
            updateHistory: UpdateHistory
        ): UpdateHistoryToCloudMediaBuilder {
            this.updateHistory = updateHistory
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {

            // updateHistory is copied at execute time, so a later setRequiredParams call does not
            // affect this request.
            val psContentTypeParcel = PMediaMCloudConfiguration().apply {
                updateHistory = this@UpdateHistoryToCloudMediaBuilder.updateHistory
            }

            // The whole execute runs on dbScope, so even the cloud call in addHistoryToCloudMediaM
            // starts from an IO thread.
            dbScope.launch {
                if (!PurpleSDK.isCloudSyncOn()) {
                    insert(
                        psDatabase.historyDao(),
                        (psContentTypeParcel.updateHistory ?: return@launch).toLocalHistory().forSession()
                    )
                    launchOnMain {
                        hSuccessListener?.invoke(200, null)
                    }
                    return@launch
                }

                // Only reached with cloud sync on at this moment; addHistoryToCloudMediaM checks
                // the flag again.
                PMediaMCloudPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                }.addHistoryToCloudMediaM(
                    builder = psContentTypeParcel
                )
            }
        }
    }

    /**
     * Takes no parameters and reports through the history fetch, whose success codes are 210, not
     * 200.
     */
    class FetchAllHistoryFromCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration()
            PMediaMCloudPlaylistRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
            }.fetchAllHistoryFromCloudMediaM(
                builder = psContentTypeParcel
            )
        }
    }

    /**
     * Sends a whole favourite list in one request; the direction is chosen by the model's
     * isAddInVav flag.
     */
    class UpdateBulkFavouriteToCloudMediaMBuilder : PMediaMPlaylistRequestBuilder {
        private var updateFavInfoModel: UpdateFavInfoModel? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setRequiredParams(
            updateFavInfoModel: UpdateFavInfoModel
        ): UpdateBulkFavouriteToCloudMediaMBuilder {
            this.updateFavInfoModel = updateFavInfoModel
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateBulkFavouriteToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateBulkFavouriteToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration().apply {
                updateFavInfoModel = this@UpdateBulkFavouriteToCloudMediaMBuilder.updateFavInfoModel
            }
            // Only true selects the add path; false, or no model at all, runs the delete path,
            // which then fails its parameter check when the model is null.
            if (updateFavInfoModel?.isAddInVav == true) {
                PMediaMCloudPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                }.addBulkFavToCloudMediaM(
                    builder = psContentTypeParcel
                )
            } else {
                PMediaMCloudPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                }.deleteBulkFavToCloudMediaM(
                    builder = psContentTypeParcel
                )
            }
        }
    }

    /**
     * The query comes through the constructor and the endpoint url is fixed in execute, so this
     * request needs no setRequiredParams call.
     */
    class FetchAISearchContentBuilder(private val aiQuery: String) :
        PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAISearchContentBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAISearchContentBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration().apply {
                aiQuery = this@FetchAISearchContentBuilder.aiQuery
                url =
                    "https://ai-service.example/api.php"
            }
            PMediaMCloudPlaylistRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
            }.fetchAiSearchContent(
                builder = psContentTypeParcel
            )
        }
    }

    /**
     * Like FetchAISearchContentBuilder but with a search type, and its answer is stored as a chat
     * entry before it is returned.
     */
    class AskPurpleAISearchContentBuilder(
        private val aiQuery: String,
        private val purpleAISearchType: PurpleAISearchType

    ) : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AskPurpleAISearchContentBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AskPurpleAISearchContentBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val psContentTypeParcel = PMediaMCloudConfiguration().apply {
                aiQuery = this@AskPurpleAISearchContentBuilder.aiQuery
                aiSearchType = this@AskPurpleAISearchContentBuilder.purpleAISearchType
                url = "https://ai-service.example/ai/chat"
            }
            PMediaMCloudPlaylistRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
            }.askPurpleAiSearchContent(
                builder = psContentTypeParcel
            )
        }
    }

}
