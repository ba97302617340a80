package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Empties VodModel in one transaction.
 */
public final class ClearVodsCallable implements Callable<Unit> {
    public final VodDao dao;

    public ClearVodsCallable(VodDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM VodModel");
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
