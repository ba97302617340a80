package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * Room implementation of the Xtream account DAO. Reads map every column of XstreamUserInfoModel;
 * inserts replace a row with the same uid.
 */
class XstreamUserDao(psDatabase: PSDatabase) : ShortsFavouriteDataDao {
    @JvmField
    val database: RoomDatabase = psDatabase

    private val insertAdapter = object : EntityInsertionAdapter<XstreamUserInfoModel>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`accountStatus`,`expiryDate`,`setIsTrial`,`activeConnection`,`createdAt`,`maxConnection`,`timezone`,`port`,`httpsPort`,`serverProtocol`,`rtmpPort`,`timestampNow`,`timeNow`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: XstreamUserInfoModel) {
            val uid = entity.uid
            if (uid == null) statement.bindNull(1) else statement.bindLong(1, uid.toLong())
            val connectionId = entity.connectionId
            if (connectionId == null) statement.bindNull(2) else statement.bindLong(2, connectionId)
            HistoryInsertAdapter.bindText(statement, 3, entity.username)
            HistoryInsertAdapter.bindText(statement, 4, entity.password)
            HistoryInsertAdapter.bindText(statement, 5, entity.accountStatus)
            HistoryInsertAdapter.bindText(statement, 6, entity.expiryDate)
            HistoryInsertAdapter.bindText(statement, 7, entity.setIsTrial)
            HistoryInsertAdapter.bindText(statement, 8, entity.activeConnection)
            HistoryInsertAdapter.bindText(statement, 9, entity.createdAt)
            HistoryInsertAdapter.bindText(statement, 10, entity.maxConnection)
            HistoryInsertAdapter.bindText(statement, 11, entity.timezone)
            HistoryInsertAdapter.bindText(statement, 12, entity.port)
            HistoryInsertAdapter.bindText(statement, 13, entity.httpsPort)
            HistoryInsertAdapter.bindText(statement, 14, entity.serverProtocol)
            HistoryInsertAdapter.bindText(statement, 15, entity.rtmpPort)
            HistoryInsertAdapter.bindText(statement, 16, entity.timestampNow)
            HistoryInsertAdapter.bindText(statement, 17, entity.timeNow)
            HistoryInsertAdapter.bindText(statement, 18, entity.url)
        }
    }

    private val deleteAllStatement = DeleteXstreamUserInfoQuery(psDatabase)

    override suspend fun getXstreamUserInfo(connectionId: Long): XstreamUserInfoModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM XstreamUserInfoModel WHERE connectionId = ? LIMIT 1", 1)
        query.bindLong(1, connectionId)
        return read(query).firstOrNull()
    }

    override suspend fun getAllXstreamUserInfo(): List<XstreamUserInfoModel> =
        read(RoomSQLiteQuery.acquire("SELECT * FROM XstreamUserInfoModel", 0))

    override suspend fun insert(vararg models: XstreamUserInfoModel) {
        CoroutinesRoom.execute(database, true) { insertAdapter.insert(models) }
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true) { deleteAllOnMainThread() }
    }

    /** Runs the delete on the calling thread. */
    override fun deleteAllOnMainThread() {
        val statement = deleteAllStatement.acquire()
        try {
            database.runInTransaction(Runnable { statement.executeUpdateDelete() })
        } finally {
            deleteAllStatement.release(statement)
        }
    }

    private suspend fun read(query: RoomSQLiteQuery): List<XstreamUserInfoModel> =
        CoroutinesRoom.execute(database, false, createCancellationSignal()) {
            val cursor = dbQuery(database, query, false, null)
            try {
                val index = COLUMNS.map { getColumnIndexOrThrow(cursor, it) }
                val rows = ArrayList<XstreamUserInfoModel>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(XstreamUserInfoModel(
                    uid = if (cursor.isNull(index[0])) null else cursor.getInt(index[0]),
                    connectionId = if (cursor.isNull(index[1])) null else cursor.getLong(index[1]),
                    username = FilterUserDataCallable.text(cursor, index[2]),
                    password = FilterUserDataCallable.text(cursor, index[3]),
                    accountStatus = FilterUserDataCallable.text(cursor, index[4]),
                    expiryDate = FilterUserDataCallable.text(cursor, index[5]),
                    setIsTrial = FilterUserDataCallable.text(cursor, index[6]),
                    activeConnection = FilterUserDataCallable.text(cursor, index[7]),
                    createdAt = FilterUserDataCallable.text(cursor, index[8]),
                    maxConnection = FilterUserDataCallable.text(cursor, index[9]),
                    timezone = FilterUserDataCallable.text(cursor, index[10]),
                    port = FilterUserDataCallable.text(cursor, index[11]),
                    httpsPort = FilterUserDataCallable.text(cursor, index[12]),
                    serverProtocol = FilterUserDataCallable.text(cursor, index[13]),
                    rtmpPort = FilterUserDataCallable.text(cursor, index[14]),
                    timestampNow = FilterUserDataCallable.text(cursor, index[15]),
                    timeNow = FilterUserDataCallable.text(cursor, index[16]),
                    url = FilterUserDataCallable.text(cursor, index[17]),
                    ))
                }
                rows
            } finally {
                cursor.close()
                query.release()
            }
        }

    private companion object {
        val COLUMNS = listOf("uid", "connectionId", "username", "password", "accountStatus", "expiryDate", "setIsTrial", "activeConnection", "createdAt", "maxConnection", "timezone", "port", "httpsPort", "serverProtocol", "rtmpPort", "timestampNow", "timeNow", "url")
    }
}
