package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the DAO's clear statement, which empties SeriesModel, in its own transaction.
 */
public final class ClearSeriesCallable implements Callable<Unit> {
    public final SeriesDao dao;

    public ClearSeriesCallable(SeriesDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.clearStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearStatement.release(statement);
        }
    }
}
