package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsTableMigration7To8 extends Migration {
    public ShortsTableMigration7To8() {
        super(7, 8);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps any existing ShortsDataModel as it is. New tables have NOT NULL ids
        // and no defaults, as the current schema has them.
        database.execSQL("CREATE TABLE IF NOT EXISTS ShortsDataModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectionId INTEGER NOT NULL, playlistId TEXT, profileId TEXT, localProfileId INTEGER NOT NULL, streamType TEXT, streamId TEXT, season TEXT, episodeId TEXT, originalURL TEXT, posterURL TEXT, name TEXT, description TEXT, epName TEXT, epPlot TEXT, epPoster TEXT, containerExtension TEXT, process INTEGER, watch INTEGER, isFavorite INTEGER, filePath TEXT, categoryId TEXT, categoryName TEXT, watchMode INTEGER)");
    }
}
