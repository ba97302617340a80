package app.dao

import androidx.room.CoroutinesRoom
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
            statement.executeUpdateDelete()
        }
    }
}
