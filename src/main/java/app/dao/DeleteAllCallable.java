package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties UserProfileModel in one transaction.
 */
public final class DeleteAllCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;

    public DeleteAllCallable(ChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM UserProfileModel");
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
