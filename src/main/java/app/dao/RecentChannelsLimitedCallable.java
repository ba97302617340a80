package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the newest channels up to a limit. The rows are mapped as LiveChannelQueryCallable maps
 * them, and the query is released after the call, so one instance serves one call.
 */
@SuppressWarnings("unchecked")
public final class RecentChannelsLimitedCallable implements Callable<List<LiveChannel>> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public RecentChannelsLimitedCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveChannel> call() {
        return (List<LiveChannel>) new LiveChannelQueryCallable(dao, statement).call();
    }
}
