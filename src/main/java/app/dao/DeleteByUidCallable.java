package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the connection with the given uid in a transaction.
 */
public final class DeleteByUidCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final long uid;

    public DeleteByUidCallable(ConnectionInfoDaoImpl dao, long uid) {
        this.dao = dao;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ConnectionInfoModel WHERE uid = ?");
        statement.bindLong(1, uid);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            Statements.closeQuietly(statement);
        }
    }
}
