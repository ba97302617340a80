package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every reel of one connection and profile in a transaction; a NULL profileId matches
 * rows whose profileId is NULL.
 */
public final class DeleteAllReelCallable implements Callable<Unit> {
    public final ReelDao dao;
    public final long connectionId;
    public final long localProfileId;
    public final String profileId;

    public DeleteAllReelCallable(ReelDao dao, long connectionId, long localProfileId, String profileId) {
        this.dao = dao;
        this.connectionId = connectionId;
        this.localProfileId = localProfileId;
        this.profileId = profileId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ReelModel WHERE connectionId = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)");
        statement.bindLong(1, connectionId);
        statement.bindLong(2, localProfileId);
        HistoryInsertAdapter.bindText(statement, 3, profileId);
        HistoryInsertAdapter.bindText(statement, 4, profileId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            try {
                dao.database.endTransaction();
            } finally {
                try {
                    statement.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
