/*
 * Moves the schema from version 6 to 7 by adding nullable text columns startTime and endTime to
 * ReelModel. Existing rows read NULL in both.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReelTimeMigration6To7 extends Migration {
    public ReelTimeMigration6To7() {
        super(6, 7);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN startTime TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN endTime TEXT DEFAULT NULL");
    }
}
