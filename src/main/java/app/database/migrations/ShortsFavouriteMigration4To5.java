/*
 * Moves the schema from version 4 to 5 by creating ShortsFavouriteDataModel, which links a short
 * to a profile and a connection. It also adds a unique index over that link.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ShortsFavouriteMigration4To5 extends Migration {
    public ShortsFavouriteMigration4To5() {
        super(4, 5);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ShortsFavouriteDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `playlistId` TEXT, `profileId` TEXT, `localProfileId` INTEGER NOT NULL, `shortUID` INTEGER NOT NULL)");
        // Only one row can exist for each combination of shortUID, localProfileId and
        // connectionId. A second insert with the same triple breaks the unique constraint.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ShortsFavouriteDataModel_shortUID_localProfileId_connectionId` ON `ShortsFavouriteDataModel` (`shortUID`, `localProfileId`, `connectionId`)");
    }
}
