package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the given refresh records in one transaction through the DAO's insert adapter.
 */
public final class InsertOrUpdateListCallable implements Callable<Unit> {
    public final RefreshApi dao;
    public final List list;

    public InsertOrUpdateListCallable(RefreshApi dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.connectionInfoDao.insert(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
