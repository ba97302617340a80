package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the reels of one content type for one connection and profile in a transaction; a NULL
 * profileId matches rows whose profileId is NULL.
 */
public final class DeleteAllReelByContentTypeCallable implements Callable<Unit> {
    public final ReelDao dao;
    public final long connectionId;
    public final long localProfileId;
    public final String profileId;
    public final String contentType;

    public DeleteAllReelByContentTypeCallable(ReelDao dao, long connectionId, long localProfileId, String profileId, String contentType) {
        this.dao = dao;
        this.connectionId = connectionId;
        this.localProfileId = localProfileId;
        this.profileId = profileId;
        this.contentType = contentType;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ReelModel WHERE contentType = ? AND connectionId = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)");
        HistoryInsertAdapter.bindText(statement, 1, contentType);
        statement.bindLong(2, connectionId);
        statement.bindLong(3, localProfileId);
        HistoryInsertAdapter.bindText(statement, 4, profileId);
        HistoryInsertAdapter.bindText(statement, 5, profileId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
