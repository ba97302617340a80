package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the start time of the reel of one content for one profile, in a transaction. The profile,
 * season and episode are each bound twice so that NULL matches NULL.
 */
public final class UpdateStartTimeCallable implements Callable<Unit> {
    public final ReelDao dao;
    public final String time;
    public final long connectionId;
    public final String contentId;
    public final long localProfileId;
    public final String profileId;
    public final String season;
    public final String episode;

    public UpdateStartTimeCallable(ReelDao dao, String time, long connectionId, String contentId, long localProfileId, String profileId, String season, String episode) {
        this.dao = dao;
        this.time = time;
        this.connectionId = connectionId;
        this.contentId = contentId;
        this.localProfileId = localProfileId;
        this.profileId = profileId;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.startTimeStatement.acquire();
        HistoryInsertAdapter.bindText(statement, 1, time);
        statement.bindLong(2, connectionId);
        HistoryInsertAdapter.bindText(statement, 3, contentId);
        statement.bindLong(4, localProfileId);
        String[] pairs = {profileId, profileId, season, season, episode, episode};
        for (int i = 0; i < pairs.length; i++) {
            HistoryInsertAdapter.bindText(statement, 5 + i, pairs[i]);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.startTimeStatement.release(statement);
        }
    }
}
