package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Makes the profile with the given uid the active one (and every other profile inactive) through
 * the DAO's activation statement, in a transaction.
 */
public final class ProfileUpdateCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;
    public final long uid;

    public ProfileUpdateCallable(ChannelDaoImpl dao, long uid) {
        this.dao = dao;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.clearStatement.acquire();
        statement.bindLong(1, uid);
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
