/*
 * Wraps history DAO queries in a callback API for a single connection and optional user profile.
 * Most methods launch a coroutine on the injected scope, run one DAO call, and pass its result to
 * the callback inside launchOnMain. Every query is keyed by the connection uid, the profile uid (0
 * when no profile is set) and the profile id (null when no profile is set). isEpisodeWatched and
 * isSeasonWatched instead query on the caller's thread and invoke the callback before returning.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection and profile are fixed at construction, so every query from one instance is scoped
 * to the same connection and profile pair.
 */
class HistoryDaoBuilder(
    private val scope: CoroutineScope, // ✅ Scope passed in
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel,
    val userProfileModel: UserProfileModel?
) {

    fun getAllHistory(onDbOperation: (List<HistoryModel>) -> Unit) {
        // If the scope is already cancelled, the coroutine does not run and the callback is never
        // invoked.
        scope.launch {
            // With a null userProfileModel this passes uid 0 and profileId null, so the query
            // matches rows stored under those same values.
            val result = psDatabase.historyDao().getAllHistory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                userProfileModel?.profileId
            )
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun getHistoryBySeriesId(sid: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            // The type argument limits the lookup to SERIES rows for this series id.
            val result = psDatabase.historyDao().getHistoryBySeriesId(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                userProfileModel?.profileId,
                sid,
                PSContentType.SERIES.type
            )
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun getHistoryBySeriesIdAndLastWatched(sid: String, onDbOperation: (HistoryModel) -> Unit) {
        scope.launch {
            val result = psDatabase.historyDao().getLastWatchedBySeriesId(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                userProfileModel?.profileId,
                sid,
                PSContentType.SERIES.type
            )
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun getHistoryByStreamId(sid: String,psContentType: PSContentType, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            // The content type picks the DAO query: LIVE_TV looks sid up as a stream id, MOVIE
            // uses the movie query, and any other type, including SERIES, treats sid as an episode
            // id.
            val result = if (psContentType == PSContentType.LIVE_TV){
                psDatabase.historyDao().getHistoryByStreamId(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0,
                    userProfileModel?.profileId,
                    sid
                )
            }
            else if(psContentType == PSContentType.MOVIE){
                psDatabase.historyDao().getMovieHistoryByStreamId(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0,
                    userProfileModel?.profileId,
                    sid
                )
            }
            else{
                psDatabase.historyDao().getHistoryByEpisodeId(
                    connectionModel.uid,
                    userProfileModel?.uid ?: 0,
                    userProfileModel?.profileId,
                    sid
                )
            }
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun getLastPlayedLiveTv(connectionId: Long, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            // Only the constructor's connection uid and the LIVE_TV type are used to find the
            // entry.
            val result = psDatabase.historyDao().getLastPlayedLiveTv(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                userProfileModel?.profileId,
                PSContentType.LIVE_TV.type
            )
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun getSeriesHistoryList(seriesId: String, onDbOperation: (List<HistoryModel>) -> Unit) {
        scope.launch {
            // No content type is passed here, unlike getHistoryBySeriesId, so the series id alone
            // picks which rows are returned.
            val result = psDatabase.historyDao().getHistory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0,
                userProfileModel?.profileId,
                seriesId
            )
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun insert(historyModel: HistoryModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().insert(historyModel)
            // The callback is launched only after the DAO insert call has returned.
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun isEpisodeWatched(seriesId: String, season: String?, episodeNumber: String?, onDbOperation: (Boolean) -> Unit) {
        // No coroutine is launched, so this query runs on the calling thread and the callback
        // fires synchronously; season and episodeNumber are forwarded even when null.
        val result = psDatabase.historyDao().existsByKeyWithEpisode(
            connectionModel.uid,
            userProfileModel?.uid ?: 0,
            userProfileModel?.profileId,
            seriesId,
            PSContentType.SERIES.type,
            season,
            episodeNumber,
        )
        onDbOperation.invoke(result)
    }

    fun isSeasonWatched(seriesId: String, season: String?, onDbOperation: (Boolean) -> Unit) {
        // Same as isEpisodeWatched but without an episode number, so the check applies to the
        // season as a whole.
        val result = psDatabase.historyDao().existsByKey(
            connectionModel.uid,
            userProfileModel?.uid ?: 0,
            userProfileModel?.profileId,
            seriesId,
            PSContentType.SERIES.type,
            season
        )
        onDbOperation.invoke(result)
    }
}
