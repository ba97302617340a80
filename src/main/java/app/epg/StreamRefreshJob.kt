package app.epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Stores a refresh record for the current connection and the given stream type.
 */
class StreamRefreshJob(private val repository: StreamRepository, private val streamType: PSStreamType) {
    suspend fun run() {
        // The record is tied to the current connection's uid.
        val refresh = RefreshDataModel().apply {
            connectionId = repository.psData.connection.uid
            // The qualifier is needed because inside apply, streamType resolves to the model's own
            // property.
            this.streamType = this@StreamRefreshJob.streamType
        }
        repository.database.refreshDataDao().insertRefreshData(refresh)
    }
}
