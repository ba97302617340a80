package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the DAO's clear statement, which empties UserDataManageModel, in its own transaction.
 */
public final class ClearUserDataCallable implements Callable<Unit> {
    public final UserDataManageDao dao;

    public ClearUserDataCallable(UserDataManageDao dao) {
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
