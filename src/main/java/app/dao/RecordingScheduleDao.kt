package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel

/**
 * Room DAO for RecordingScheduleModel rows (recordings the user scheduled, with their state).
 * Times are epoch milliseconds; the text look-ups return the stored status.
 */
class RecordingScheduleDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    /** Deletes the schedule row with the entity's uid. */
    @JvmField
    val adapter = object : EntityDeletionOrUpdateAdapter<RecordingScheduleModel>(psDatabase) {
        override fun createQuery() = "DELETE FROM `RecordingScheduleModel` WHERE `uid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: RecordingScheduleModel) {
            statement.bindLong(1, entity.uid)
        }
    }

    private val insertAdapter = object : EntityInsertionAdapter<RecordingScheduleModel>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `RecordingScheduleModel` (`uid`,`connectionId`,`channelName`,`showName`,`url`,`startTime`,`endTime`,`recordPath`,`status`,`pkgName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RecordingScheduleModel) {
            statement.bindLong(1, entity.uid)
            statement.bindLong(2, entity.connectionId)
            HistoryInsertAdapter.bindText(statement, 3, entity.channelName)
            HistoryInsertAdapter.bindText(statement, 4, entity.showName)
            HistoryInsertAdapter.bindText(statement, 5, entity.url)
            statement.bindLong(6, entity.startTime)
            statement.bindLong(7, entity.endTime)
            HistoryInsertAdapter.bindText(statement, 8, entity.recordPath)
            HistoryInsertAdapter.bindText(statement, 9, entity.status)
            HistoryInsertAdapter.bindText(statement, 10, entity.pkgName)
        }
    }

    private val clearStatement = ClearRecordingSchedulesStatement(psDatabase)

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true) {
            val statement = clearStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                clearStatement.release(statement)
            }
        }
    }

    suspend fun deleteScheduleRecording(uid: Long) {
        CoroutinesRoom.execute(database, true, DeleteRecordingCallable(this, RecordingScheduleModel(uid = uid)))
    }

    suspend fun insertScheduleRecording(model: RecordingScheduleModel?) {
        if (model != null) CoroutinesRoom.execute(database, true) { insertAdapter.insertAndReturnId(model) }
    }

    suspend fun updateScheduleRecordingStatus(connectionId: Long, uid: Long, status: String?) {
        CoroutinesRoom.execute(database, true) {
            database.compileStatement("UPDATE RecordingScheduleModel SET status = ? WHERE connectionId = ? AND uid = ?").use { statement ->
                HistoryInsertAdapter.bindText(statement, 1, status)
                statement.bindLong(2, connectionId)
                statement.bindLong(3, uid)
                statement.executeUpdateDelete()
            }
        }
    }

    suspend fun getAllScheduleRecording(): List<RecordingScheduleModel> = rows("SELECT * FROM RecordingScheduleModel ORDER BY startTime")

    suspend fun getAllScheduleRecording(connectionId: Long): List<RecordingScheduleModel> =
        rows("SELECT * FROM RecordingScheduleModel WHERE connectionId = ? ORDER BY startTime", connectionId)

    suspend fun getAllScheduleRecordingwithpkgname(pkgName: String?): List<RecordingScheduleModel> =
        rows("SELECT * FROM RecordingScheduleModel WHERE pkgName = ? ORDER BY startTime", pkgName)

    suspend fun getScheduleRecordingByName(connectionId: Long, channelName: String?): String? =
        rows("SELECT * FROM RecordingScheduleModel WHERE connectionId = ? AND channelName = ? LIMIT 1", connectionId, channelName).firstOrNull()?.status

    suspend fun getScheduleRecordingByShowName(connectionId: Long, channelName: String?, showName: String?, startTime: Long): RecordingScheduleModel? =
        rows("SELECT * FROM RecordingScheduleModel WHERE connectionId = ? AND channelName = ? AND showName = ? AND startTime = ? LIMIT 1", connectionId, channelName, showName, startTime).firstOrNull()

    suspend fun getScheduleRecordingShow(connectionId: Long, channelName: String?, showName: String?, startTime: Long): String? =
        getScheduleRecordingByShowName(connectionId, channelName, showName, startTime)?.status

    suspend fun getScheduleRecordingUid(connectionId: Long, url: String?): Long =
        rows("SELECT * FROM RecordingScheduleModel WHERE connectionId = ? AND url = ? LIMIT 1", connectionId, url).firstOrNull()?.uid ?: 0L

    suspend fun getScheduleRecordingUidSpedific(url: String?, startTime: Long, endTime: Long, recordPath: String?, showName: String?): Int =
        (rows("SELECT * FROM RecordingScheduleModel WHERE url = ? AND startTime = ? AND endTime = ? AND recordPath = ? AND showName = ? LIMIT 1", url, startTime, endTime, recordPath, showName)
            .firstOrNull()?.uid ?: 0L).toInt()

    private suspend fun rows(sql: String, vararg args: Any?): List<RecordingScheduleModel> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, value ->
            when (value) {
                null -> query.bindNull(i + 1)
                is Long -> query.bindLong(i + 1, value)
                else -> query.bindString(i + 1, value.toString())
            }
        }
        return CoroutinesRoom.execute(database, false, createCancellationSignal()) {
            val cursor = dbQuery(database, query, false, null)
            try {
                val c = COLUMNS.map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<RecordingScheduleModel>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(RecordingScheduleModel(
                        uid = cursor.getLong(c[0]), connectionId = cursor.getLong(c[1]),
                        channelName = cursor.getStringOrNull(c[2]), showName = cursor.getStringOrNull(c[3]), url = cursor.getStringOrNull(c[4]),
                        startTime = cursor.getLong(c[5]), endTime = cursor.getLong(c[6]), recordPath = cursor.getStringOrNull(c[7]),
                        status = cursor.getStringOrNull(c[8]), pkgName = cursor.getStringOrNull(c[9])
                    ))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    private fun android.database.Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

    private companion object {
        val COLUMNS = listOf("uid", "connectionId", "channelName", "showName", "url", "startTime", "endTime", "recordPath", "status", "pkgName")
    }
}
