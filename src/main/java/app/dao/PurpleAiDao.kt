package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel

/**
 * Room DAO for the PurpleAIModel chat rows (one question and its answer each). Reads map rows
 * through PurpleAiQuery; writes run in transactions.
 */
class PurpleAiDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    private val insertAdapter = object : EntityInsertionAdapter<PurpleAIModel>(psDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `PurpleAIModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`question`,`answer`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PurpleAIModel) {
            statement.bindLong(1, entity.uid)
            statement.bindLong(2, entity.uId)
            HistoryInsertAdapter.bindText(statement, 3, entity.profileId)
            statement.bindLong(4, entity.localProfileId)
            HistoryInsertAdapter.bindText(statement, 5, entity.query)
            HistoryInsertAdapter.bindText(statement, 6, entity.aiText)
        }
    }

    private val deleteStatement = DeletePurpleAiQuery(psDatabase)

    suspend fun getAllPurpleAIChat(): List<PurpleAIModel> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PurpleAIModel ORDER BY uid", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), PurpleAiQuery(this, query)) as List<PurpleAIModel>
    }

    suspend fun getPurpleAIChatByPlaylist(connectionId: Long): List<PurpleAIModel> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PurpleAIModel WHERE connectionId = ? ORDER BY uid", 1)
        query.bindLong(1, connectionId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), PurpleAiQuery(this, query)) as List<PurpleAIModel>
    }

    suspend fun insertPurpleAIChat(model: PurpleAIModel): Long =
        CoroutinesRoom.execute(database, true) { insertAdapter.insertAndReturnId(model) }

    suspend fun deletePurpleAIChat(uid: String) {
        CoroutinesRoom.execute(database, true) {
            val statement = deleteStatement.acquire()
            statement.bindString(1, uid)
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteStatement.release(statement)
            }
        }
    }

    suspend fun deleteAllChat() {
        CoroutinesRoom.execute(database, true) {
            database.compileStatement("DELETE FROM PurpleAIModel").use { it.executeUpdateDelete() }
        }
    }
}
