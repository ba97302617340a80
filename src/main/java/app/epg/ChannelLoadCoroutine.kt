/*
 * Rebuilds the live channel table for the current connection from a JSON payload given as an
 * InputStream or a String. Existing rows for the connection are deleted first; the parsed entries
 * are then mapped to LiveChannelModel rows and written through Room write transactions in batches
 * of 5000. ONESTREAM payloads keep the array under "content" and may give one entry several
 * categories, each becoming its own row. A refresh record is stored next, then each catch-up
 * category's archive flag is set from a count of archived channels. The callback runs on the main
 * thread on both success and failure.
 */
package app.epg

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.api.endpoints.ModelMapper
import app.api.endpoints.StringUtils
import app.dao.CategoryArchiveUpdateCallable
import app.dao.CategoryDaoImpl
import app.dao.ChannelsCountCallable
import app.dao.LiveChannelDaoImpl
import app.dao.InsertChannelsCallable
import app.dao.RefreshDataDao
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

suspend fun StreamRepository.loadChannels(
    data: Any?,
    type: PSLoginType,
    categories: ArrayList<CategoryModel>,
    cb: () -> Unit
) {
    try {
        val json = when (data) {
            is InputStream -> data.bufferedReader().use { it.readText() }
            is String -> data
            else -> null
        }

        val connectionId = this.psData.connection.uid
        val all = ArrayList<LiveChannelModel>()
        (database.liveChannelDao() as LiveChannelDaoImpl).deleteChannelsByConnection(connectionId)

        val mapper = ObjectMapper()
        val models: Array<LiveChannelModelDummy> = when (type) {
            PSLoginType.ONESTREAM -> {
                val tree = mapper.readTree(json)
                mapper.treeToValue(tree.get("content"), Array<LiveChannelModelDummy>::class.java)
            }
            else -> mapper.readValue(json?.toByteArray(Charsets.UTF_8), Array<LiveChannelModelDummy>::class.java)
        }

        for (m in models) {
            // One row is built per id, so an entry listing two categories is stored twice. The
            // non-ONESTREAM path always yields exactly one id, which may be empty.
            val ids: List<String> =
                if (type == PSLoginType.ONESTREAM && StringUtils.getSafeString(m.categories).isNotEmpty())
                    ModelMapper.toStringList(m.categories)
                else
                    listOf(StringUtils.getSafeString(m.category_id))

            for (id in ids) {
                val c = ModelMapper.toLiveChannelModel(m)
                // The lookup uses the raw id, before an empty id is replaced by "0".
                val cat = categories.firstOrNull { it.categoryId == id }
                c.categoryId = id.ifEmpty { "0" }
                c.connectionId = connectionId
                // Unmatched categories get categories.size as their index; with 12 categories that
                // is 12.
                c.defaultCategoryIndex = cat?.categoryIndex ?: categories.size
                c.categoryName = cat?.categoryName ?: "Uncategorized"
                all.add(c)
                // CoroutinesRoom.execute suspends until the insert finishes, so clearing the
                // shared list afterwards cannot drop rows.
                if (all.size >= 5000) {
                    val dao = database.liveChannelDao() as LiveChannelDaoImpl
                    CoroutinesRoom.execute(dao.database, true, InsertChannelsCallable(dao, all))
                    all.clear()
                }
            }
        }
        // Writes the remainder below 5000; for 12,345 rows the batches are 5000, 5000, then 2345.
        if (all.isNotEmpty()) {
            val dao = database.liveChannelDao() as LiveChannelDaoImpl
            CoroutinesRoom.execute(dao.database, true, InsertChannelsCallable(dao, all))
        }
        all.clear()

        (database.refreshDataDao() as RefreshDataDao).insertRefreshData(
            RefreshDataModel().apply {
                this.connectionId = connectionId
                streamType = PSStreamType.LIVE
                // This is the number of parsed entries, which can be smaller than the number of
                // rows written.
                count = models.size
            }
        )

        val catDao = database.vodDao()
        catDao.getCatchupCategories(connectionId, PSStreamType.LIVE, false, "DEFAULT", false)?.forEach { cat ->
            val channelDao = database.liveChannelDao() as LiveChannelDaoImpl
            val categoryId = cat.categoryId
            val sql = "SELECT COUNT(uid) FROM LiveChannelModel WHERE categoryId = ? AND connectionId = ? AND tvArchive = '1'"
            val q = RoomSQLiteQuery.acquire(sql, 2).apply {
                // Binding indices are 1-based.
                if (categoryId == null) bindNull(1) else bindString(1, categoryId)
                bindLong(2, connectionId)
            }
            // Lets Room cancel the count query if the coroutine is cancelled.
            val signal = createCancellationSignal()
            // Reduces the count to a flag: any archived channel in the category makes it true.
            val countArchived = (CoroutinesRoom.execute(
                channelDao.database,
                false,
                signal,
                ChannelsCountCallable(channelDao, q)
            ) as Number).toLong() > 0

            run {
                val dao = database.vodDao() as CategoryDaoImpl
                val hasArchive = countArchived
                val connId = connectionId
                val catId = cat.categoryId
                val type = PSStreamType.LIVE
                val runner = CategoryArchiveUpdateCallable(dao, hasArchive, connId, catId, type)
                // The update runs as a write transaction.
                CoroutinesRoom.execute(dao.database, true, runner)
            }
        }

        // The callback is told the load is over, whether it succeeded or failed.
        launchOnMain { cb() }
    } catch (e: Exception) {
        // Any exception skips the remaining steps, including the refresh record and archive flags.
        e.printStackTrace()
        launchOnMain { cb() }
    }
}
