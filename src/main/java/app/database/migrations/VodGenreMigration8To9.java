/*
 * Moves the schema from version 8 to 9 by adding a nullable text column, tmdbGenre, to VodModel.
 * Existing rows read NULL.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VodGenreMigration8To9 extends Migration {
    public VodGenreMigration8To9() {
        super(8, 9);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `VodModel` ADD COLUMN `tmdbGenre` TEXT DEFAULT NULL");
    }
}
