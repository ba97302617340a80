package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the given connections, matched by uid, in one transaction.
 */
public final class DeleteConnectionsCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final List list;

    public DeleteConnectionsCallable(ConnectionInfoDaoImpl dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
