package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores the given categories in one transaction through the DAO's insertion adapter.
 */
public final class ReplaceCategoriesCallable implements Callable<Unit> {
    public final CategoryDaoImpl dao;
    public final List list;

    public ReplaceCategoriesCallable(CategoryDaoImpl dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
