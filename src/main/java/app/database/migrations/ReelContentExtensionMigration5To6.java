/*
 * Moves the schema from version 5 to 6 by adding a nullable text column, contentExtension, to
 * ReelModel. Existing rows read NULL.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReelContentExtensionMigration5To6 extends Migration {
    public ReelContentExtensionMigration5To6() {
        super(5, 6);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN contentExtension TEXT DEFAULT NULL");
    }
}
