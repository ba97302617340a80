/*
 * Shared Room statement that sets year on the SeriesModel rows for one connection and series id.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateSeriesYearQuery extends SharedSQLiteStatement {
    public UpdateSeriesYearQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Bind order: 1 year, 2 connectionId, 3 seriesId; no match updates nothing.
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND seriesId = ?";
    }
}
