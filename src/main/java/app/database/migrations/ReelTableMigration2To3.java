package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReelTableMigration2To3 extends Migration {
    public ReelTableMigration2To3() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing ReelModel untouched even if its columns differ. The
        // integer id columns are NOT NULL without a default, as the current schema has them.
        database.execSQL("CREATE TABLE IF NOT EXISTS ReelModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectionId INTEGER NOT NULL, playlistId TEXT, profileId TEXT, localProfileId INTEGER NOT NULL, contentType TEXT, contentId TEXT, season TEXT, episode TEXT, contentUrl TEXT, categoryId TEXT, categoryType TEXT, posterUrl TEXT)");
    }
}
