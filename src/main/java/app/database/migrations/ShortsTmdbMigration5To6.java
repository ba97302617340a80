/*
 * Moves the schema from version 5 to 6 by adding a nullable text column, tmdbId, to
 * ShortsDataModel. Existing rows read NULL.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsTmdbMigration5To6 extends Migration {
    public ShortsTmdbMigration5To6() {
        super(5, 6);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `ShortsDataModel` ADD COLUMN `tmdbId` TEXT DEFAULT NULL");
    }
}
