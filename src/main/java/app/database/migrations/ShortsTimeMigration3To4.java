/*
 * Moves the schema from version 3 to 4 by adding nullable text columns startTime and endTime to
 * ShortsDataModel. Existing rows read NULL in both.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsTimeMigration3To4 extends Migration {
    public ShortsTimeMigration3To4() {
        super(3, 4);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `ShortsDataModel` ADD COLUMN `startTime` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `ShortsDataModel` ADD COLUMN `endTime` TEXT DEFAULT NULL");
    }
}
