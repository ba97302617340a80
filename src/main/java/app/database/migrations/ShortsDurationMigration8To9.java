/*
 * Moves the schema from version 8 to 9 by adding a nullable text column, duration, to
 * ShortsDataModel. Existing rows read NULL.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsDurationMigration8To9 extends Migration {
    public ShortsDurationMigration8To9() {
        super(8, 9);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ShortsDataModel ADD COLUMN duration TEXT DEFAULT NULL");
    }
}
