package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the categories of one stream type of a connection through the DAO's update statement,
 * in a transaction.
 */
public final class CategoryClearCallable implements Callable<Unit> {
    public final CategoryDaoImpl dao;
    public final long connectionId;
    public final PSStreamType streamType;

    public CategoryClearCallable(CategoryDaoImpl dao, long connectionId, PSStreamType streamType) {
        this.dao = dao;
        this.connectionId = connectionId;
        this.streamType = streamType;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.updateStatement.acquire();
        statement.bindLong(1, connectionId);
        HistoryInsertAdapter.bindText(statement, 2, streamType == null ? null : streamType.name());
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.updateStatement.release(statement);
        }
    }
}
