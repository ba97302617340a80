package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel;

import java.util.concurrent.Callable;

/**
 * Inserts one reel in a transaction and returns its row id.
 */
public final class InsertReelCallable implements Callable<Long> {
    public final ReelDao dao;
    public final ReelModel model;

    public InsertReelCallable(ReelDao dao, ReelModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            long id = dao.insertAdapter.insertAndReturnId(model);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
