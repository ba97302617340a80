package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

/**
 * Inserts HistoryModel rows. A uid of 0 is stored as NULL so SQLite assigns the key.
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryModel> {
    public HistoryInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `HistoryModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HistoryModel entity) {
        bindRow(statement, entity);
    }

    /** Binds the sixteen columns in table order at 1-16; the update adapters reuse it. */
    static void bindRow(SupportSQLiteStatement statement, HistoryModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        bindText(statement, 3, entity.getProfileId());
        statement.bindLong(4, entity.getLocalProfileId());
        bindText(statement, 5, entity.getPlaylistId());
        bindText(statement, 6, entity.getContentId());
        bindText(statement, 7, entity.getContentType());
        bindText(statement, 8, entity.getContentUrl());
        bindText(statement, 9, entity.getSkipTime());
        if (entity.getProgress() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getProgress());
        }
        bindText(statement, 11, entity.getTimeStampAt());
        bindText(statement, 12, entity.getHistoryId());
        bindText(statement, 13, entity.getSeason());
        bindText(statement, 14, entity.getEpisode());
        bindText(statement, 15, entity.getContentImageUrl());
        if (entity.getLastWatchTime() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.getLastWatchTime());
        }
    }

    static void bindText(androidx.sqlite.db.SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
