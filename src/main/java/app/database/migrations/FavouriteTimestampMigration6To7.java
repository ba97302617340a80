/*
 * Moves the schema from version 6 to 7 by adding an integer favouriteUpdatedAt column to
 * UserDataManageModel.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FavouriteTimestampMigration6To7 extends Migration {
    public FavouriteTimestampMigration6To7() {
        super(6, 7);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // SQLite accepts an added NOT NULL column only if it has a non-null default, so existing
        // rows get 0.
        database.execSQL("ALTER TABLE `UserDataManageModel` ADD COLUMN `favouriteUpdatedAt` INTEGER NOT NULL DEFAULT 0");
    }
}
