/*
 * Deletes one row by id through the DAO's shared deletion statement, inside its own transaction,
 * and returns Unit.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final LiveChannelDaoImpl dao;
    public final long rowId;

    public DeleteByIdCallable(LiveChannelDaoImpl dao, long rowId) {
        this.dao = dao;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deletionAdapter.acquire();
        statement.bindLong(1, this.rowId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // endTransaction commits only if setTransactionSuccessful ran, so a failed delete
            // rolls back. The statement goes back to the adapter in either case.
            this.dao.deletionAdapter.release(statement);
        }
    }
}
