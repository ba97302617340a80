package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists series in the requested order up to a limit. The rows are mapped as SeriesQuery maps them,
 * and the query is released after the call, so one instance serves one call.
 */
@SuppressWarnings("unchecked")
public final class SeriesLimitedCallable implements Callable<List<Series>> {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    public SeriesLimitedCallable(SeriesDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Series> call() {
        return (List<Series>) new SeriesQuery(dao, statement).call();
    }
}
