package app.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel

/** Stores a downloaded subtitle's row; returns its row id. */
suspend fun PSDatabase.insertSubtitle(model: SubtitleModel): Long =
    CoroutinesRoom.execute(this, true) {
        val statement = compileStatement(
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
        statement.executeInsert()
    }
