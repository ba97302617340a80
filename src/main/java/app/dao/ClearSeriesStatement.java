package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Empties SeriesModel; it takes no arguments.
 */
public final class ClearSeriesStatement extends SharedSQLiteStatement {
    public ClearSeriesStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SeriesModel";
    }
}
