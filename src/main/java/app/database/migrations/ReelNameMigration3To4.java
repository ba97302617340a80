/*
 * Moves the schema from version 3 to 4 by adding a nullable text column, name, to ReelModel.
 * Existing rows read NULL.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReelNameMigration3To4 extends Migration {
    public ReelNameMigration3To4() {
        super(3, 4);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN name TEXT DEFAULT NULL");
    }
}
