package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

/**
 * Reads the series with the given id, or null when none matches. The first row is mapped as
 * SeriesQueryCallable maps it, and the query is released after the call.
 */
@SuppressWarnings("unchecked")
public final class SeriesByIdCallable implements Callable<Series> {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    public SeriesByIdCallable(SeriesDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Series call() {
        return (Series) new SeriesQueryCallable(dao, statement).call();
    }
}
