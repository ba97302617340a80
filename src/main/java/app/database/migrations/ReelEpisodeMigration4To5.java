/*
 * Moves the schema from version 4 to 5 by adding four nullable text columns to ReelModel: episode
 * name, episode plot, episode poster and an overall plot.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReelEpisodeMigration4To5 extends Migration {
    public ReelEpisodeMigration4To5() {
        super(4, 5);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        // Each column needs its own statement because SQLite's ALTER TABLE adds one column at a
        // time.
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN epName TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN epPlot TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN epPoster TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE ReelModel ADD COLUMN plot TEXT DEFAULT NULL");
    }
}
