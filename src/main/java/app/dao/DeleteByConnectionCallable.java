package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a DAO's delete-by-connection statement for one connection id, in a transaction. The
 * series and refresh-data DAOs each hand over their own statement.
 */
public final class DeleteByConnectionCallable implements Callable<Unit> {
    public final RoomDatabase database;
    public final SharedSQLiteStatement statement;
    public final long connectionId;

    public DeleteByConnectionCallable(SeriesDao dao, long connectionId) {
        this.database = dao.database;
        this.statement = dao.deleteByConnectionStatement;
        this.connectionId = connectionId;
    }

    public DeleteByConnectionCallable(RefreshApi dao, long connectionId) {
        this.database = dao.database;
        this.statement = dao.deleteByConnectionStatement;
        this.connectionId = connectionId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement bound = statement.acquire();
        bound.bindLong(1, connectionId);
        database.beginTransaction();
        try {
            bound.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(bound);
        }
    }
}
