/*
 * Replaces the stored categories of one stream type for the current connection. It first clears
 * the rows for that user and streamType, then writes items, with each step run as its own write
 * transaction in that order.
 */
package app.epg

import androidx.room.CoroutinesRoom
import app.dao.CategoryDaoImpl
import app.dao.CategoryClearCallable
import app.dao.ReplaceCategoriesCallable
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamTypeSaveJob(
    private val repository: StreamRepository,
    private val streamType: PSStreamType,
    private val items: List<Any>
) {
    suspend fun run() {
        val userId = repository.psData.connection.uid
        // vodDao is cast to CategoryDaoImpl; any other implementation throws ClassCastException.
        val categoryDao = repository.database.vodDao() as CategoryDaoImpl
        CoroutinesRoom.execute(categoryDao.database, true, CategoryClearCallable(categoryDao, userId, streamType))
        val replaceDao = repository.database.vodDao() as CategoryDaoImpl
        CoroutinesRoom.execute(replaceDao.database, true, ReplaceCategoriesCallable(replaceDao, items))
    }
}
