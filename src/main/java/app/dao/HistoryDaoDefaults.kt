@file:JvmName("HistoryDaoKt")

package app.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

/**
 * Writes one watch record. The row for the same connection, profiles, content, season and episode
 * is kept single: when one is stored, the model takes its uid and replaces it; otherwise it is
 * inserted. Returns the row id.
 */
suspend fun insert(dao: HistoryQueries, model: HistoryModel): Long {
    val impl = dao as HistoryDao
    val existing = CoroutinesRoom.execute(impl.database, false, null, FindHistoryCallable(impl, model))
    if (existing == null) {
        return CoroutinesRoom.execute(impl.database, true, InsertHistoryCallable(impl, model)) as Long
    }
    model.uid = existing.uid
    CoroutinesRoom.execute(impl.database, true, UpdateHistoryCallable(impl, model))
    return existing.uid
}

/**
 * Writes each of the given records for the content at contentUrl/contentId under one local
 * profile, as insert does for a single record.
 */
suspend fun replaceRange(dao: HistoryQueries, items: List<HistoryModel>, contentUrl: String?, contentId: String?, localProfileId: Long) {
    for (item in items) {
        if (item.contentUrl == null) item.contentUrl = contentUrl
        if (item.contentId == null) item.contentId = contentId
        item.localProfileId = localProfileId
        insert(dao, item)
    }
}
