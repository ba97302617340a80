/*
 * Marks one connection as deleted on this device, with the time of the deletion. Runs once, in the transaction CoroutinesRoom opens for it.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkConnectionDeletedLocalCallable implements Callable<Unit> {
    public final long uid;
    public final ConnectionInfoDaoImpl dao;
    public final String deletedAt;

    public MarkConnectionDeletedLocalCallable(long uid, ConnectionInfoDaoImpl dao, String deletedAt) {
        this.uid = uid;
        this.dao = dao;
        this.deletedAt = deletedAt;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?");
        statement.bindString(1, deletedAt);
        statement.bindLong(2, uid);
        try {
            statement.executeUpdateDelete();
        } finally {
            Statements.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }
}
