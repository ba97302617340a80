package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties ConnectionInfoModel in one transaction.
 */
public final class DeleteAllConnectionsCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;

    public DeleteAllConnectionsCallable(ConnectionInfoDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ConnectionInfoModel");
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
