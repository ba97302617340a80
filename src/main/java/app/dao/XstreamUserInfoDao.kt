package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * The DAO that PSDatabase.xstreamUserInfoDao() hands out: the guide programmes
 * (EPGModelDescription rows), implemented by EpgDaoImpl. Times are epoch milliseconds.
 */
interface XstreamUserInfoDao {
    suspend fun deleteAll()

    suspend fun deleteAllEPGByConnectionId(connectionId: Long)

    suspend fun deleteByConnection(connectionId: Long)

    suspend fun getAllEPG(): List<EPGModelDescription>

    suspend fun getAllEPGS(): List<EPGModelDescription>

    suspend fun getAvailableEpgDates(connectionId: Long): List<String>

    suspend fun getEPGById(connectionId: Long, epgChannelId: String?): List<EPGModelDescription>

    suspend fun isEpgAvailable(epgChannelId: String?, startTime: Long): EPGModelDescription?

    suspend fun getEPGByIdUsingTime(epgChannelId: String?, start: Long, end: Long): List<EPGModelDescription>

    suspend fun getEpgChannelCount(connectionId: Long): Long

    suspend fun getLastInsertedModel(): EPGModelDescription

    suspend fun insert(description: EPGModelDescription?)

    suspend fun insert(list: List<EPGModelDescription>?)

    suspend fun insertProgrammes(list: List<EPGModelDescription>)

    suspend fun update(description: EPGModelDescription?)
}
