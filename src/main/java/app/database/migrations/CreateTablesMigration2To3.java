/*
 * Moves the schema from version 2 to 3. It creates the AI question/answer, reel and shorts tables,
 * then rebuilds HistoryModel by copying its rows into a freshly defined table and swapping the
 * names. SQLite's ALTER TABLE cannot redefine existing columns, so a rebuild is the usual way to
 * change them.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateTablesMigration2To3 extends Migration {
    public CreateTablesMigration2To3() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS turns each create into a no-op when the table is already there, so a table
        // made by an earlier step keeps its own columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PurpleAIModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `question` TEXT, `answer` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ReelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `playlistId` TEXT, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `contentType` TEXT, `contentId` TEXT, `season` TEXT, `episode` TEXT, `contentUrl` TEXT, `categoryId` TEXT, `categoryType` TEXT, `posterUrl` TEXT, `name` TEXT, `epName` TEXT, `epPlot` TEXT, `epPoster` TEXT, `plot` TEXT, `contentExtension` TEXT, `startTime` TEXT, `endTime` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ShortsDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `playlistId` TEXT, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `streamType` TEXT, `streamId` TEXT, `season` TEXT, `episodeId` TEXT, `originalURL` TEXT, `posterURL` TEXT, `name` TEXT, `description` TEXT, `epName` TEXT, `epPlot` TEXT, `epPoster` TEXT, `containerExtension` TEXT, `process` INTEGER, `watch` INTEGER, `isFavorite` INTEGER, `filePath` TEXT, `categoryId` TEXT, `categoryName` TEXT, `watchMode` INTEGER, `duration` TEXT)");
        // The new table declares the same sixteen columns that the copy below reads. Here
        // lastWatchTime is a plain nullable INTEGER with no default.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `playlistId` TEXT, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `skipTime` TEXT, `progress` INTEGER, `timeStampAt` TEXT, `historyId` TEXT, `season` TEXT, `episode` TEXT, `contentImageUrl` TEXT, `lastWatchTime` INTEGER)");
        // The copy names every column, so the old HistoryModel must already have contentImageUrl
        // and lastWatchTime or the statement fails. The uid values are copied as they are, so
        // existing ids stay the same.
        database.execSQL("INSERT INTO `_new_HistoryModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`) SELECT `uid`,`connectionId`,`profileId`,`localProfileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime` FROM `HistoryModel`");
        // The drop comes only after the copy and the rename comes last. That way the rows are in
        // the new table before the old one is gone, and the final name is HistoryModel again.
        database.execSQL("DROP TABLE `HistoryModel`");
        database.execSQL("ALTER TABLE `_new_HistoryModel` RENAME TO `HistoryModel`");
    }
}
