package app.dao;

import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteByIdCallable2 implements Callable {
    public final SeriesDao dao;

    public final long id;

    public DeleteByIdCallable2(SeriesDao seriesDao, long id) {
        this.dao = seriesDao;
        this.id = id;
    }

    // Binds the id to the only placeholder and executes inside a transaction.
    // deleteByConnectionStatement.release() gets the statement back in finally, even when execution throws.
    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteByConnectionStatement.acquire();
        acquire.bindLong(1, this.id);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByConnectionStatement.release(acquire);
        }
    }
}
