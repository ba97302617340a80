/*
 * Deletes one reel by its row uid through the DAO's shared delete statement. Runs once, in the
 * transaction CoroutinesRoom opens for it.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteReelCallable implements Callable<Unit> {
    public final ReelDao dao;
    public final long uid;

    public DeleteReelCallable(ReelDao dao, long uid) {
        this.dao = dao;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.reelDeleteStatement.acquire();
        try {
            statement.bindLong(1, uid);
            statement.executeUpdateDelete();
            return Unit.INSTANCE;
        } finally {
            dao.reelDeleteStatement.release(statement);
        }
    }
}
