/*
 * Deletes one user-data model through the DAO's delete adapter inside an explicit transaction and
 * returns the number of rows removed. The transaction is marked successful only after the delete
 * returns, so an exception rolls it back, and endTransaction runs in finally either way.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

public final class DeleteUserDataCallable implements Callable<Integer> {
    public final UserDataManageDao dao;
    public final UserDataManageModel model;

    public DeleteUserDataCallable(UserDataManageDao userDataManageDao, UserDataManageModel userDataManageModel) {
        this.dao = userDataManageDao;
        this.model = userDataManageModel;
    }

    @Override
    public final Integer call() {
        this.dao.database.beginTransaction();
        try {
            int count = this.dao.deleteAdapter.handle(this.model);
            this.dao.database.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
