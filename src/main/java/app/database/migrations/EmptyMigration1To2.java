/*
 * Gives Room a path from schema version 1 to 2 that runs no SQL at all.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmptyMigration1To2 extends Migration {
    public EmptyMigration1To2() {
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
    }
}
