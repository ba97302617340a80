package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Looks up the connection with the given uid, or null. The first row is mapped as
 * ConnectionInfoQuery maps it, and the query is released after the call.
 */
@SuppressWarnings("unchecked")
public final class FindConnectionByUidCallable implements Callable<ConnectionInfoModel> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FindConnectionByUidCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public ConnectionInfoModel call() {
        List<ConnectionInfoModel> rows = (List<ConnectionInfoModel>) new ConnectionInfoQuery(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
