/*
 * Runs the statement pooled in seriesDao.favouriteAdapter inside a transaction on the SeriesDao's
 * database. It binds three arguments at indices 1 to 3: localProfileId, connectionID and uniqueId,
 * in that order.
 */
package app.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateTwoFieldsCallable implements Callable<Unit> {
    public final SeriesDao seriesDao;
    public final String localProfileId;
    public final long connectionID;
    public final String uniqueId;

    public UpdateTwoFieldsCallable(SeriesDao seriesDao, String str, long j, String str2) {
        this.seriesDao = seriesDao;
        this.localProfileId = str;
        this.connectionID = j;
        this.uniqueId = str2;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement acquire = this.seriesDao.favouriteAdapter.acquire();
        // Null strings are bound as SQL NULL rather than skipped, so every placeholder is always
        // filled.
        if (this.localProfileId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, this.localProfileId);
        }
        acquire.bindLong(2, this.connectionID);
        if (this.uniqueId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, this.uniqueId);
        }
        this.seriesDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.seriesDao.database.endTransaction();
            // The statement goes back to the adapter in finally, after endTransaction, so it is
            // returned even when the update throws.
            this.seriesDao.favouriteAdapter.release(acquire);
        }
    }
}
