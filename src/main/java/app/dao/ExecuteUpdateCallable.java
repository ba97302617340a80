/*
 * Runs the category DAO's clearStatement once, with no arguments bound, inside an explicit
 * transaction. The statement is released only after endTransaction, in finally, so it goes back to
 * clearStatement for reuse even when the update throws and the transaction rolls back.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteUpdateCallable implements Callable<Unit> {
    public final CategoryDaoImpl dao;

    public ExecuteUpdateCallable(CategoryDaoImpl categoryDaoImpl) {
        this.dao = categoryDaoImpl;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.clearStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(statement);
        }
    }
}
