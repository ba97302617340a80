package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class UpdateSeriesYearQuery extends BaseSqlStatement {
    public UpdateSeriesYearQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // Bind order: 1 = year, 2 = connectionId, 3 = seriesId.
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND seriesId = ?";
    }
}
