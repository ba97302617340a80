package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores the signed-in cloud user in a transaction, replacing the stored row of that user.
 */
public final class SaveUserCallable implements Callable<Unit> {
    public final PUserDao dao;
    public final PUserModel user;

    public SaveUserCallable(PUserDao dao, PUserModel user) {
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(user);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
