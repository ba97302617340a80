/*
 * Runs the dao's shared clear statement once inside a database transaction, as a Callable that
 * returns Kotlin's Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearTransaction implements Callable {
    public final RefreshApi dao;

    public ClearTransaction(RefreshApi dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement writableStatement = this.dao.clearStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction in
        // the finally block rolls the change back; the statement is released in every case.
        this.dao.database.beginTransaction();
        try {
            writableStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(writableStatement);
        }
    }}
