/*
 * Clears the local deletion mark of one connection, so it is listed as active again. Runs once, in the transaction CoroutinesRoom opens for it.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RestoreConnectionCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final long uid;

    public RestoreConnectionCallable(ConnectionInfoDaoImpl dao, long uid) {
        this.dao = dao;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("UPDATE ConnectionInfoModel SET deletedFromLocal = NULL WHERE uid = ?");
        statement.bindLong(1, uid);
        try {
            statement.executeUpdateDelete();
        } finally {
            Statements.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }
}
