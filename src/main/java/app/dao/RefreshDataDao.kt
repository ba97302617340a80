package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Room DAO for RefreshDataModel rows (when each stream type of a connection was last loaded, and
 * how many items it had), implemented by RefreshApi.
 */
interface RefreshDataDao {
    suspend fun deleteByConnection(connectionId: Long)

    suspend fun saveRefreshData(model: RefreshDataModel)

    suspend fun saveRefreshDataTransaction(model: RefreshDataModel)

    suspend fun getRefreshDataByStreamType(connectionId: Long?, streamType: PSStreamType?): RefreshDataModel?

    suspend fun insertRefreshData(model: RefreshDataModel): Long

    suspend fun updateRefreshData(updatedAt: Long, count: Int?, connectionId: Long, streamType: PSStreamType?)

    suspend fun insertOrUpdateList(list: List<RefreshDataModel>)

    suspend fun insertOrUpdateListTransaction(list: List<RefreshDataModel>)

    suspend fun deleteByUid(uid: Long)
}
