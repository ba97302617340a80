package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

/**
 * Rewrites one stored connection, matched by uid, in a transaction; returns the rows changed.
 */
public final class StoreConnectionCallable implements Callable<Integer> {
    public final ConnectionInfoDaoImpl dao;
    public final ConnectionInfoModel model;

    public StoreConnectionCallable(ConnectionInfoDaoImpl dao, ConnectionInfoModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Integer call() {
        dao.database.beginTransaction();
        try {
            int changed = dao.updateAdapter.handle(model);
            dao.database.setTransactionSuccessful();
            return changed;
        } finally {
            dao.database.endTransaction();
        }
    }
}
