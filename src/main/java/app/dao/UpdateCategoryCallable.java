package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

/**
 * Rewrites the category fields of one user-data row, matched by uid, in a transaction; a conflicting row is replaced. Returns the rows changed.
 */
public final class UpdateCategoryCallable implements Callable<Integer> {
    public final UserDataManageDao dao;
    public final UserDataManageModel model;

    public UpdateCategoryCallable(UserDataManageDao dao, UserDataManageModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Integer call() {
        dao.database.beginTransaction();
        try {
            int changed = dao.upsertAdapter.handle(model);
            dao.database.setTransactionSuccessful();
            return changed;
        } finally {
            dao.database.endTransaction();
        }
    }
}
