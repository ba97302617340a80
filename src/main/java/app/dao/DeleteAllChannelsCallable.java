package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties LiveChannelModel in one transaction.
 */
public final class DeleteAllChannelsCallable implements Callable<Unit> {
    public final LiveChannelDaoImpl dao;

    public DeleteAllChannelsCallable(LiveChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM LiveChannelModel");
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
