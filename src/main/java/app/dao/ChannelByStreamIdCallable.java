package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the channel with the given stream id, or null when none matches. The rows are mapped as
 * LiveChannelQueryCallable maps them, and the query is released after the call, so one instance
 * serves one call.
 */
@SuppressWarnings("unchecked")
public final class ChannelByStreamIdCallable implements Callable<LiveChannel> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ChannelByStreamIdCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public LiveChannel call() {
        List<LiveChannel> rows = (List<LiveChannel>) new LiveChannelQueryCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
