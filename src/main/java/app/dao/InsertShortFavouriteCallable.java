package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsFavouriteDataModel;

import java.util.concurrent.Callable;

/**
 * Stores one favourite short in a transaction and returns its row id (-1 when it was already
 * stored).
 */
public final class InsertShortFavouriteCallable implements Callable<Long> {
    public final ShortsFavouriteDao dao;
    public final ShortsFavouriteDataModel model;

    public InsertShortFavouriteCallable(ShortsFavouriteDao dao, ShortsFavouriteDataModel model) {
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
