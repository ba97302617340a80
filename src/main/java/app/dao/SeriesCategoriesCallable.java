package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the series categories, one series row per category carrying its series count. Each row is mapped as SeriesQuery maps a row of the
 * database's SeriesDao, and the query is released after the call.
 */
@SuppressWarnings("unchecked")
public final class SeriesCategoriesCallable implements Callable<List<Series>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SeriesCategoriesCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Series> call() {
        SeriesDao content = (SeriesDao) ((PSDatabase) dao.database).seriesDao();
        return (List<Series>) new SeriesQuery(content, statement).call();
    }
}
