package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

/**
 * Inserts one user-data row in a transaction and returns its row id.
 */
public final class InsertUserDataCallable implements Callable<Long> {
    public final UserDataManageDao dao;
    public final UserDataManageModel model;

    public InsertUserDataCallable(UserDataManageDao dao, UserDataManageModel model) {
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
