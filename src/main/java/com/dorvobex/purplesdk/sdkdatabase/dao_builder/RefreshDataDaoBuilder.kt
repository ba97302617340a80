package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When each stream type of this connection was last loaded (RefreshDataModel), read through the
 * refresh data DAO on the scope and reported through launchOnMain.
 */
class RefreshDataDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /** One row for each stream type that has been loaded. */
    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.refreshDataDao()
            val list = PSStreamType.values().mapNotNull { dao.getRefreshDataByStreamType(connectionModel.uid, it) }
            launchOnMain { onDbOperation(list) }
        }
    }

    /** The stream type's row, or null when it has never been loaded for this connection. */
    fun isRefreshModelAvailable(streamType: PSStreamType, onDbOperation: (RefreshDataModel?) -> Unit) {
        scope.launch {
            val model = psDatabase.refreshDataDao().getRefreshDataByStreamType(connectionModel.uid, streamType)
            launchOnMain { onDbOperation(model) }
        }
    }
}
