package app.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel

/**
 * The downloaded subtitles (SubtitleModel rows), kept per connection, profile and content id.
 * Reads map every column of the entity.
 */
class SubtitleDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    suspend fun getByContentId(connectionId: Long, localProfileId: Long, contentId: String?): List<SubtitleModel> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SubtitleModel WHERE connectionId = ? AND localProfileId = ? AND contentId = ?", 3)
        query.bindLong(1, connectionId)
        query.bindLong(2, localProfileId)
        HistoryInsertAdapter.bindText(query, 3, contentId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal()) { read(query) }
    }

    /** Stores a downloaded subtitle's row; returns its row id. */
    suspend fun insert(model: SubtitleModel): Long =
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement(
                "INSERT INTO `SubtitleModel` (`connectionId`,`localProfileId`,`profileId`,`contentId`,`imdbId`,`subtitleId`,`languageName`,`subFileName`,`downloadedPath`) VALUES (?,?,?,?,?,?,?,?,?)"
            )
            val connectionId = model.connectionId
            if (connectionId == null) statement.bindNull(1) else statement.bindLong(1, connectionId)
            statement.bindLong(2, model.localProfileId)
            HistoryInsertAdapter.bindText(statement, 3, model.profileId)
            HistoryInsertAdapter.bindText(statement, 4, model.contentId)
            HistoryInsertAdapter.bindText(statement, 5, model.imdbId)
            HistoryInsertAdapter.bindText(statement, 6, model.subtitleId)
            HistoryInsertAdapter.bindText(statement, 7, model.languageName)
            HistoryInsertAdapter.bindText(statement, 8, model.subFileName)
            HistoryInsertAdapter.bindText(statement, 9, model.downloadedPath)
            statement.use { it.executeInsert() }
        }

    /** Runs on the calling thread: whether this subtitle is already stored for the content. */
    fun exists(connectionId: Long, contentId: String?, subtitleId: String?): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM SubtitleModel WHERE connectionId = ? AND contentId = ? AND subtitleId = ?)", 3)
        query.bindLong(1, connectionId)
        HistoryInsertAdapter.bindText(query, 2, contentId)
        HistoryInsertAdapter.bindText(query, 3, subtitleId)
        val cursor = dbQuery(database, query, false, null)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun read(query: RoomSQLiteQuery): List<SubtitleModel> {
        val cursor = dbQuery(database, query, false, null)
        try {
            val rows = ArrayList<SubtitleModel>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    SubtitleModel(
                        uid = cursor.getLong(getColumnIndexOrThrow(cursor, "uid")),
                        connectionId = getColumnIndexOrThrow(cursor, "connectionId").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                        localProfileId = cursor.getLong(getColumnIndexOrThrow(cursor, "localProfileId")),
                        profileId = cursor.text("profileId"), contentId = cursor.text("contentId"),
                        imdbId = cursor.text("imdbId"), subtitleId = cursor.text("subtitleId"), languageName = cursor.text("languageName"),
                        subFileName = cursor.text("subFileName"), downloadedPath = cursor.text("downloadedPath")
                    )
                )
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getString(it) }
}
