package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the live categories, one channel row per category carrying its channel count. Each row is mapped as LiveChannelQueryCallable maps a row of the
 * database's LiveChannelDaoImpl, and the query is released after the call.
 */
@SuppressWarnings("unchecked")
public final class LiveCategoriesCallable implements Callable<List<LiveChannel>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LiveCategoriesCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveChannel> call() {
        LiveChannelDaoImpl content = (LiveChannelDaoImpl) ((PSDatabase) dao.database).liveChannelDao();
        return (List<LiveChannel>) new LiveChannelQueryCallable(content, statement).call();
    }
}
