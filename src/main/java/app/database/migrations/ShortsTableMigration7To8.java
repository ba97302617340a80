package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsTableMigration7To8 extends Migration {
    public ShortsTableMigration7To8() {
        super(7, 8);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps any existing ShortsDataModel as it is. New rows default process,
        // watch and isFavorite to 0, and watchMode to -1.
        database.execSQL("CREATE TABLE IF NOT EXISTS ShortsDataModel (uid INTEGER PRIMARY KEY AUTOINCREMENT, connectionId INTEGER NOT NULL DEFAULT 0, playlistId TEXT, profileId TEXT, localProfileId INTEGER NOT NULL DEFAULT 0, streamType TEXT, streamId TEXT, season TEXT, episodeId TEXT, originalURL TEXT, posterURL TEXT, name TEXT, description TEXT, epName TEXT, epPlot TEXT, epPoster TEXT, containerExtension TEXT, process INTEGER DEFAULT 0, watch INTEGER DEFAULT 0, isFavorite INTEGER DEFAULT 0, filePath TEXT, categoryId TEXT, categoryName TEXT, watchMode INTEGER DEFAULT -1)");
    }
}
