package app.dao;

import java.util.concurrent.Callable;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

/**
 * Rewrites one stored record, matched by uid, in a transaction; returns the rows changed.
 */
public final class UpdateHistoryCallable implements Callable<Integer> {
    public final HistoryDao dao;
    public final HistoryModel model;

    public UpdateHistoryCallable(HistoryDao dao, HistoryModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Integer call() {
        dao.database.beginTransaction();
        try {
            int changed = dao.profileUpdateAdapter.handle(model);
            dao.database.setTransactionSuccessful();
            return changed;
        } finally {
            dao.database.endTransaction();
        }
    }
}
