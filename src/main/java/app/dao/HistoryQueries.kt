package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

/**
 * Room DAO for HistoryModel rows, implemented by HistoryDao. Reads are scoped to one connection,
 * local profile and cloud profile; a null profileId matches rows whose profileId is NULL.
 */
interface HistoryQueries {
    suspend fun insert(model: HistoryModel): Long

    suspend fun insertInTransaction(model: HistoryModel): Long

    suspend fun replaceHistory(items: List<HistoryModel>)

    suspend fun replaceHistoryInTransaction(items: List<HistoryModel>)

    suspend fun replaceInTransaction(items: ArrayList<HistoryModel>, contentUrl: String?, contentId: String?, localProfileId: Long, profileId: Long)

    fun existsByKey(connectionId: Long?, localProfileId: Long, profileId: String?, contentId: String?, contentType: String?, season: String?): Boolean

    fun existsByKeyWithEpisode(connectionId: Long?, localProfileId: Long, profileId: String?, contentId: String?, contentType: String?, season: String?, episode: String?): Boolean

    suspend fun getAllHistory(connectionId: Long, localProfileId: Long, profileId: String?): List<HistoryModel>

    suspend fun getHistory(connectionId: Long, localProfileId: Long, profileId: String?, seriesId: String?): List<HistoryModel>

    suspend fun getHistoryBySeriesId(connectionId: Long, localProfileId: Long, profileId: String?, seriesId: String?, contentType: String?): HistoryModel?

    suspend fun getLastWatchedBySeriesId(connectionId: Long, localProfileId: Long, profileId: String?, seriesId: String?, contentType: String?): HistoryModel

    suspend fun getHistoryByStreamId(connectionId: Long, localProfileId: Long, profileId: String?, streamId: String?): HistoryModel?

    suspend fun getMovieHistoryByStreamId(connectionId: Long, localProfileId: Long, profileId: String?, streamId: String?): HistoryModel?

    suspend fun getHistoryByEpisodeId(connectionId: Long, localProfileId: Long, profileId: String?, episodeId: String?): HistoryModel?

    suspend fun getLastPlayedLiveTv(connectionId: Long, localProfileId: Long, profileId: String?, contentType: String?): HistoryModel?
}
