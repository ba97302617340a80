package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists every stored connection. The rows are mapped as ConnectionInfoQuery maps them, and the
 * query is released after the call, so one instance serves one call.
 */
@SuppressWarnings("unchecked")
public final class AllConnectionsCallable implements Callable<List<ConnectionInfoModel>> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public AllConnectionsCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<ConnectionInfoModel> call() {
        return (List<ConnectionInfoModel>) new ConnectionInfoQuery(dao, statement).call();
    }
}
