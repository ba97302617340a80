package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

/**
 * Rewrites one user-data row, matched by uid, in a transaction; returns the rows changed.
 */
public final class UpdateUserDataCallable implements Callable<Integer> {
    public final UserDataManageDao dao;
    public final UserDataManageModel model;

    public UpdateUserDataCallable(UserDataManageDao dao, UserDataManageModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Integer call() {
        dao.database.beginTransaction();
        try {
            int changed = dao.updateAdapter.handle(model);
            dao.database.setTransactionSuccessful();
            return changed;
        } finally {
            dao.database.endTransaction();
        }
    }
}
