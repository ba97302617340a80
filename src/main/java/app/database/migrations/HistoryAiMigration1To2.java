/*
 * Moves the schema from version 1 to 2 by adding two columns to HistoryModel and creating the
 * PurpleAIModel table.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class HistoryAiMigration1To2 extends Migration {
    public HistoryAiMigration1To2() {
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE HistoryModel ADD COLUMN contentImageUrl TEXT DEFAULT NULL");
        // The default is the clock reading at the moment the migration runs, written into the
        // column definition as a literal. Every existing row therefore gets that same instant, and
        // so does any later insert that leaves the column out.
        database.execSQL("ALTER TABLE HistoryModel ADD COLUMN lastWatchTime INTEGER DEFAULT " + System.currentTimeMillis());
        database.execSQL("CREATE TABLE IF NOT EXISTS PurpleAIModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectionId INTEGER NOT NULL, profileId TEXT, localProfileId INTEGER NOT NULL, question TEXT, answer TEXT)");
    }
}
