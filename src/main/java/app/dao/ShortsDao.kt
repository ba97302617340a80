package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel

/**
 * The ShortsDataModel DAO. Reads map rows through ShortsQueryCallable; each update binds its
 * values to a statement on the row's uid and runs in a transaction.
 */
class ShortsDao(psDatabase: PSDatabase) : ShortsDataDao {
    @JvmField
    val database: RoomDatabase = psDatabase
    val db: RoomDatabase get() = database

    private val durationStatement = ShortsDurationStatement(psDatabase)

    override suspend fun getAllShorts(): List<ShortsDataModel> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(),
            ShortsQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM ShortsDataModel", 0)))

    override suspend fun getShortDataFavourite(connectionId: Long, profileId: String?, localProfileId: Long): List<ShortsDataModel> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ShortsDataModel WHERE isFavorite = 1 AND connectionId = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)", 4)
        query.bindLong(1, connectionId)
        query.bindLong(2, localProfileId)
        if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
        if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ShortsQueryCallable(this, query))
    }

    override suspend fun updateWatchMode(uid: Long, watchMode: Int) = update("UPDATE ShortsDataModel SET watchMode = ? WHERE uid = ?", uid, watchMode)

    override suspend fun updateFilePath(uid: Long, filePath: String?) = update("UPDATE ShortsDataModel SET filePath = ? WHERE uid = ?", uid, filePath)

    override suspend fun updateShortDuration(uid: Long, duration: String?) {
        CoroutinesRoom.execute(database, true) {
            val statement = durationStatement.acquire()
            try {
                HistoryInsertAdapter.bindText(statement, 1, duration)
                statement.bindLong(2, uid)
                statement.executeUpdateDelete()
            } finally {
                durationStatement.release(statement)
            }
        }
    }

    override suspend fun updateStartEnd(uid: Long, startTime: String?, endTime: String?) =
        update("UPDATE ShortsDataModel SET startTime = ?, endTime = ? WHERE uid = ?", uid, startTime, endTime)

    override suspend fun updateWatchCount(uid: Long, watchCount: Int) = update("UPDATE ShortsDataModel SET watch = ? WHERE uid = ?", uid, watchCount)

    override suspend fun updateProcessStatus(uid: Long, status: Int) = update("UPDATE ShortsDataModel SET process = ? WHERE uid = ?", uid, status)

    override suspend fun updateFavourite(uid: Long, favourite: Boolean) = update("UPDATE ShortsDataModel SET isFavorite = ? WHERE uid = ?", uid, if (favourite) 1 else 0)

    /** Inserts rows with every column; a uid of 0 lets SQLite pick the next one. */
    private val insertAdapter = object : EntityInsertionAdapter<ShortsDataModel>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `ShortsDataModel` (`uid`,`connectionId`,`playlistId`,`profileId`,`localProfileId`,`streamType`,`streamId`,`season`,`episodeId`,`originalURL`,`posterURL`,`name`,`description`,`epName`,`epPlot`,`epPoster`,`containerExtension`,`process`,`watch`,`isFavorite`,`filePath`,`categoryId`,`categoryName`,`watchMode`,`duration`,`startTime`,`endTime`,`tmdbId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShortsDataModel) {
            statement.bindLong(1, entity.uid)
            statement.bindLong(2, entity.connectionId)
            listOf(entity.playlistId, entity.profileId).forEachIndexed { i, v -> HistoryInsertAdapter.bindText(statement, 3 + i, v) }
            statement.bindLong(5, entity.localProfileId)
            listOf(entity.streamType, entity.streamId, entity.season, entity.episodeId, entity.originalURL, entity.posterURL,
                entity.name, entity.description, entity.epName, entity.epPlot, entity.epPoster, entity.containerExtension)
                .forEachIndexed { i, v -> HistoryInsertAdapter.bindText(statement, 6 + i, v) }
            listOf(entity.process, entity.watch, entity.isFavorite?.let { if (it) 1 else 0 })
                .forEachIndexed { i, v -> if (v == null) statement.bindNull(18 + i) else statement.bindLong(18 + i, v.toLong()) }
            HistoryInsertAdapter.bindText(statement, 21, entity.filePath)
            HistoryInsertAdapter.bindText(statement, 22, entity.categoryId)
            HistoryInsertAdapter.bindText(statement, 23, entity.categoryName)
            entity.watchMode?.let { statement.bindLong(24, it.toLong()) } ?: statement.bindNull(24)
            listOf(entity.duration, entity.startTime, entity.endTime, entity.tmdbId).forEachIndexed { i, v -> HistoryInsertAdapter.bindText(statement, 25 + i, v) }
        }
    }

    override suspend fun insert(model: ShortsDataModel) = insertShorts(listOf(model))

    override suspend fun insertShorts(list: List<ShortsDataModel>) {
        CoroutinesRoom.execute(database, true) { insertAdapter.insert(list) }
    }

    override suspend fun getShortsData(connectionId: Long, profileId: String?, localProfileId: Long, processes: List<Int>?): List<ShortsDataModel> {
        val byProcess = if (processes.isNullOrEmpty()) "" else " AND process IN (" + processes.joinToString(",") { "?" } + ")"
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ShortsDataModel WHERE connectionId = ? AND ((? IS NULL AND profileId IS NULL AND localProfileId = ?) OR (profileId = ?))$byProcess",
            4 + (processes?.size ?: 0)
        )
        query.bindLong(1, connectionId)
        HistoryInsertAdapter.bindText(query, 2, profileId)
        query.bindLong(3, localProfileId)
        HistoryInsertAdapter.bindText(query, 4, profileId)
        processes?.forEachIndexed { i, process -> query.bindLong(5 + i, process.toLong()) }
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ShortsQueryCallable(this, query))
    }

    override suspend fun getShortData(uid: Long): ShortsDataModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ShortsDataModel WHERE uid = ?", 1)
        query.bindLong(1, uid)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ShortsQueryCallable(this, query)).firstOrNull()
    }

    override suspend fun deleteShort(uid: Long) = delete("DELETE FROM ShortsDataModel WHERE uid = ?", uid)

    override suspend fun deleteShort() = delete("DELETE FROM ShortsDataModel")

    override suspend fun deleteShortConnectionId(connectionId: Long) = delete("DELETE FROM ShortsDataModel WHERE connectionId = ?", connectionId)

    private suspend fun delete(sql: String, vararg ids: Long) {
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement(sql)
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
            statement.use { it.executeUpdateDelete() }
        }
    }

    /** Binds the values in order, then the uid last, and runs the statement in a transaction. */
    private suspend fun update(sql: String, uid: Long, vararg values: Any?) {
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement(sql)
            values.forEachIndexed { i, value ->
                when (value) {
                    null -> statement.bindNull(i + 1)
                    is Int -> statement.bindLong(i + 1, value.toLong())
                    else -> statement.bindString(i + 1, value.toString())
                }
            }
            statement.bindLong(values.size + 1, uid)
            statement.use { it.executeUpdateDelete() }
        }
    }
}
