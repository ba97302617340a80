package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the given titles in one transaction through the DAO's insertion adapter.
 */
public final class SaveVodsCallable implements Callable<Unit> {
    public final VodDao dao;
    public final List list;

    public SaveVodsCallable(VodDao dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.vodInsertionAdapter.insert(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
