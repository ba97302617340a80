package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

/**
 * Stores one programme in a transaction and returns its row id.
 */
public final class EpgInsertCallable implements Callable<Long> {
    public final EpgDaoImpl dao;
    public final EPGModelDescription programme;

    public EpgInsertCallable(EpgDaoImpl dao, EPGModelDescription programme) {
        this.dao = dao;
        this.programme = programme;
    }

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            long id = dao.insertAdapter.insertAndReturnId(programme);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }
}
