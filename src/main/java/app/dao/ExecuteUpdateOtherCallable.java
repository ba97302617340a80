/*
 * Executes the DAO's shared statement once, with no arguments bound, and commits only if the
 * statement completes. Release happens after endTransaction in finally, so a failed update rolls
 * back and still frees the statement for the next acquire.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteUpdateOtherCallable implements Callable<Unit> {
    public final SharedStatementDao dao;

    public ExecuteUpdateOtherCallable(SharedStatementDao sharedStatementDao) {
        this.dao = sharedStatementDao;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.statement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.statement.release(statement);
        }
    }
}
