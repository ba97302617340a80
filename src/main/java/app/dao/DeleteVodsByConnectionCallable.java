package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every title of one connection through the DAO's deletion statement, in a transaction.
 */
public final class DeleteVodsByConnectionCallable implements Callable<Unit> {
    public final VodDao dao;
    public final long connectionId;

    public DeleteVodsByConnectionCallable(VodDao dao, long connectionId) {
        this.dao = dao;
        this.connectionId = connectionId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.vodDeletionAdapter.acquire();
        statement.bindLong(1, connectionId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.vodDeletionAdapter.release(statement);
        }
    }
}
