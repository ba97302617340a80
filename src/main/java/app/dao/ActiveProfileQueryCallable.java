package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the first profile of the query (the active one), or null. The row is mapped as
 * UserProfileQueryCallable maps it.
 */
public final class ActiveProfileQueryCallable implements Callable<UserProfileModel> {
    public final ChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ActiveProfileQueryCallable(ChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public UserProfileModel call() {
        List<UserProfileModel> rows = new UserProfileQueryCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
