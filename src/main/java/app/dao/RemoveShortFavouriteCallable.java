package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Removes one favourite short of a profile in a transaction. The profile and playlist are matched
 * as the favourite look-up matches them: by profileId when it is set, else by local profile with a
 * NULL profileId; by playlistId when it is set, else a NULL playlistId.
 */
public final class RemoveShortFavouriteCallable implements Callable<Unit> {
    public final ShortsFavouriteDao dao;
    public final long shortUid;
    public final long connectionId;
    public final String profileId;
    public final long localProfileId;
    public final String playlistId;

    public RemoveShortFavouriteCallable(ShortsFavouriteDao dao, long shortUid, long connectionId, String profileId, long localProfileId, String playlistId) {
        this.dao = dao;
        this.shortUid = shortUid;
        this.connectionId = connectionId;
        this.profileId = profileId;
        this.localProfileId = localProfileId;
        this.playlistId = playlistId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ShortsFavouriteDataModel WHERE shortUID = ? AND connectionId = ? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileId IS NULL AND localProfileId = ?)) AND ((? IS NOT NULL AND playlistId = ?) OR (? IS NULL AND playlistId IS NULL))");
        statement.bindLong(1, shortUid);
        statement.bindLong(2, connectionId);
        for (int i = 3; i <= 5; i++) {
            HistoryInsertAdapter.bindText(statement, i, profileId);
        }
        statement.bindLong(6, localProfileId);
        for (int i = 7; i <= 9; i++) {
            HistoryInsertAdapter.bindText(statement, i, playlistId);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            Statements.closeQuietly(statement);
        }
    }
}
