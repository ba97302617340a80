package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks one category as a catchup category or not, through the DAO's catchup statement, in a
 * transaction.
 */
public final class CategoryArchiveUpdateCallable implements Callable<Unit> {
    public final CategoryDaoImpl dao;
    public final boolean hasArchive;
    public final long connectionId;
    public final String categoryId;
    public final PSStreamType streamType;

    public CategoryArchiveUpdateCallable(CategoryDaoImpl dao, boolean hasArchive, long connectionId, String categoryId, PSStreamType streamType) {
        this.dao = dao;
        this.hasArchive = hasArchive;
        this.connectionId = connectionId;
        this.categoryId = categoryId;
        this.streamType = streamType;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        statement.bindLong(1, hasArchive ? 1L : 0L);
        statement.bindLong(2, connectionId);
        HistoryInsertAdapter.bindText(statement, 3, categoryId);
        HistoryInsertAdapter.bindText(statement, 4, streamType == null ? null : streamType.name());
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
        }
    }
}
