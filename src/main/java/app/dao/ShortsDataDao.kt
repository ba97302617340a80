package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

/**
 * Room DAO for ShortsDataModel rows (short clips cut from movies and episodes), implemented by
 * ShortsDao.
 */
interface ShortsDataDao {
    suspend fun getAllShorts(): List<ShortsDataModel>

    suspend fun getShortDataFavourite(connectionId: Long, profileId: String?, localProfileId: Long): List<ShortsDataModel>

    suspend fun updateWatchMode(uid: Long, watchMode: Int)

    suspend fun updateFilePath(uid: Long, filePath: String?)

    suspend fun updateShortDuration(uid: Long, duration: String?)

    suspend fun updateStartEnd(uid: Long, startTime: String?, endTime: String?)

    suspend fun updateWatchCount(uid: Long, watchCount: Int)

    suspend fun updateProcessStatus(uid: Long, status: Int)

    suspend fun updateFavourite(uid: Long, favourite: Boolean)
    suspend fun insert(model: ShortsDataModel)
    suspend fun insertShorts(list: List<ShortsDataModel>)
    /** The shorts of a connection and profile, in every process state or only in the given ones. */
    suspend fun getShortsData(connectionId: Long, profileId: String?, localProfileId: Long, processes: List<Int>? = null): List<ShortsDataModel>
    suspend fun getShortData(uid: Long): ShortsDataModel?
    suspend fun deleteShort(uid: Long)
    suspend fun deleteShort()
    suspend fun deleteShortConnectionId(connectionId: Long)
}
