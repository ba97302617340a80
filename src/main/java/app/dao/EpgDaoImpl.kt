package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * Room implementation of the guide DAO. Reads map rows through EpgTop10Callable; writes go
 * through the insertion adapter, EpgDescriptionUpdateAdapter or a bound statement, each in a
 * transaction.
 */
class EpgDaoImpl(psDatabase: PSDatabase) : XstreamUserInfoDao {
    @JvmField
    val database: RoomDatabase = psDatabase

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<EPGModelDescription>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `EPGModelDescription` (`uid`,`connectionId`,`epgChannelId`,`programmeDate`,`startTime`,`endTime`,`programmeTitle`,`programmeDesc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EPGModelDescription) {
            statement.bindLong(1, entity.uid)
            statement.bindLong(2, entity.connectionId)
            HistoryInsertAdapter.bindText(statement, 3, entity.epgChannelId)
            HistoryInsertAdapter.bindText(statement, 4, entity.programmeDate)
            statement.bindLong(5, entity.startTime)
            statement.bindLong(6, entity.endTime)
            HistoryInsertAdapter.bindText(statement, 7, entity.programmeTitle)
            HistoryInsertAdapter.bindText(statement, 8, entity.programmeDesc)
        }
    }

    private val updateAdapter = EpgDescriptionUpdateAdapter(psDatabase)

    override suspend fun deleteAll() = write("DELETE FROM EPGModelDescription")

    override suspend fun deleteAllEPGByConnectionId(connectionId: Long) = write("DELETE FROM EPGModelDescription WHERE connectionId = ?", connectionId)

    override suspend fun deleteByConnection(connectionId: Long) = deleteAllEPGByConnectionId(connectionId)

    override suspend fun getAllEPG(): List<EPGModelDescription> = read("SELECT * FROM EPGModelDescription")

    override suspend fun getAllEPGS(): List<EPGModelDescription> = read("SELECT * FROM EPGModelDescription ORDER BY epgChannelId, startTime")

    override suspend fun getAvailableEpgDates(connectionId: Long): List<String> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT programmeDate FROM EPGModelDescription WHERE connectionId = ? AND programmeDate IS NOT NULL ORDER BY programmeDate", 1)
        query.bindLong(1, connectionId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal()) {
            val cursor = dbQuery(database, query, false, null)
            try {
                val dates = ArrayList<String>(cursor.count)
                while (cursor.moveToNext()) dates.add(cursor.getString(0))
                dates
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun getEPGById(connectionId: Long, epgChannelId: String?): List<EPGModelDescription> =
        read("SELECT * FROM EPGModelDescription WHERE connectionId = ? AND epgChannelId = ? ORDER BY startTime", connectionId, epgChannelId)

    /** The programme on air on the channel at startTime, or null when none is. */
    override suspend fun isEpgAvailable(epgChannelId: String?, startTime: Long): EPGModelDescription? =
        read("SELECT * FROM EPGModelDescription WHERE epgChannelId = ? AND startTime <= ? AND endTime > ? LIMIT 1", epgChannelId, startTime, startTime).firstOrNull()

    /** The channel's programmes that overlap the window from start to end. */
    override suspend fun getEPGByIdUsingTime(epgChannelId: String?, start: Long, end: Long): List<EPGModelDescription> =
        read("SELECT * FROM EPGModelDescription WHERE epgChannelId = ? AND endTime > ? AND startTime < ? ORDER BY startTime", epgChannelId, start, end)

    override suspend fun getEpgChannelCount(connectionId: Long): Long {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT epgChannelId) FROM EPGModelDescription WHERE connectionId = ?", 1)
        query.bindLong(1, connectionId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal()) {
            val cursor = dbQuery(database, query, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun getLastInsertedModel(): EPGModelDescription =
        CoroutinesRoom.execute(database, false, createCancellationSignal(),
            EpgLatestCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription ORDER BY uid DESC LIMIT 1", 0)))

    override suspend fun insert(description: EPGModelDescription?) {
        if (description != null) CoroutinesRoom.execute(database, true, EpgInsertCallable(this, description))
    }

    override suspend fun insert(list: List<EPGModelDescription>?) {
        if (list != null) insertProgrammes(list)
    }

    override suspend fun insertProgrammes(list: List<EPGModelDescription>) {
        CoroutinesRoom.execute(database, true) { insertAdapter.insert(list) }
    }

    override suspend fun update(description: EPGModelDescription?) {
        if (description != null) CoroutinesRoom.execute(database, true) { updateAdapter.handle(description) }
    }

    /** Empties the guide of the given programmes' connections and stores the programmes, in one transaction. */
    suspend fun replaceAllInTransaction(items: List<EPGModelDescription>) {
        database.withTransaction {
            items.map { it.connectionId }.distinct().forEach { deleteAllEPGByConnectionId(it) }
            insertProgrammes(items)
        }
    }

    private suspend fun read(sql: String, vararg args: Any?): List<EPGModelDescription> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        bindAll(query, args)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), EpgTop10Callable(this, query))
    }

    private suspend fun write(sql: String, vararg args: Any?) {
        CoroutinesRoom.execute(database, true) {
            database.compileStatement(sql).use { statement ->
                bindAll(statement, args)
                statement.executeUpdateDelete()
            }
        }
    }

    private fun bindAll(statement: androidx.sqlite.db.SupportSQLiteProgram, args: Array<out Any?>) {
        args.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(i + 1)
                is Long -> statement.bindLong(i + 1, value)
                else -> statement.bindString(i + 1, value.toString())
            }
        }
    }
}
