/*
 * Moves the schema from version 7 to 8 by adding six text columns to ConnectionInfoModel, one for
 * each kind of DNS address a connection row can hold.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ConnectionDnsMigration7To8 extends Migration {
    public ConnectionDnsMigration7To8() {
        super(7, 8);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // Each ALTER adds one column. Existing rows get the empty-string default rather than NULL,
        // so old connections read '' until a value is stored.
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `liveDns` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `epgDns` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `movieDns` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `seriesDns` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `catchupDns` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `ConnectionInfoModel` ADD COLUMN `sportGuideDns` TEXT DEFAULT ''");
    }
}
