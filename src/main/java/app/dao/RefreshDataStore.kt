/*
 * Upserts a refresh record through RefreshDataDao, keyed by connectionId and streamType.
 */
package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel

@JvmName("saveRefreshData")
suspend fun RefreshDataDao.insertOrUpdate(model: RefreshDataModel) {
    val existing = getRefreshDataByStreamType(model.connectionId, model.streamType)
    if (existing == null) {
        // One timestamp feeds both fields, so a new record starts with equal times.
        val currentTimeMillis = System.currentTimeMillis()
        model.created_at = currentTimeMillis
        model.updated_at = currentTimeMillis
        insertRefreshData(model)
    } else {
        // Existing records get only a fresh updated_at and count.
        updateRefreshData(updatedAt = System.currentTimeMillis(), count = model.count, connectionId = model.connectionId, streamType = model.streamType)
    }
}
