/*
 * Deletes the ReelModel row with the given uid by executing the shared reelDeleteStatement inside
 * a transaction on the ReelDao's database.
 */
package app.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateIdCallable implements Callable<Unit> {
    public final ReelDao reelDao;
    public final long uid;

    public UpdateIdCallable(ReelDao reelDao, long j) {
        this.reelDao = reelDao;
        this.uid = j;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement acquire = this.reelDao.reelDeleteStatement.acquire();
        acquire.bindLong(1, this.uid);
        this.reelDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.reelDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.reelDao.database.endTransaction();
            // Releasing in finally returns the compiled statement to reelDeleteStatement for
            // reuse, even when the delete fails.
            this.reelDao.reelDeleteStatement.release(acquire);
        }
    }
}
