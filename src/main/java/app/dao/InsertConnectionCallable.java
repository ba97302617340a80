/*
 * Inserts one connection through the DAO's insertion adapter inside a transaction and returns the
 * new row id.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class InsertConnectionCallable implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final ConnectionInfoModel info;

    public InsertConnectionCallable(
            ConnectionInfoDaoImpl connectionInfoDaoImpl,
            ConnectionInfoModel connectionInfoModel) {
        this.dao = connectionInfoDaoImpl;
        this.info = connectionInfoModel;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            long result =
                    dao.insertAdapter.insertAndReturnId(
                            this.info);
            // The transaction is marked successful only after the insert returns, so a thrown
            // insert rolls back. The long result is boxed to Long to satisfy Callable.
            this.dao.database.setTransactionSuccessful();
            return result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
