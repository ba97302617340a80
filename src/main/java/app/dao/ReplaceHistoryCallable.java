package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

/**
 * Inserts the given records in one transaction; a record whose uid is stored replaces that row.
 */
public final class ReplaceHistoryCallable implements Callable<Unit> {
    public final HistoryDao dao;
    public final List<HistoryModel> items;

    public ReplaceHistoryCallable(HistoryDao dao, List<HistoryModel> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
