package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

/**
 * Inserts UserDataManageModel rows, replacing a row with the same uid. A uid of 0 is stored as
 * NULL so SQLite assigns the key.
 */
public final class UserDataInsertAdapter extends EntityInsertionAdapter<UserDataManageModel> {
    public UserDataInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`categoryId`,`categoryTitle`,`controlId`,`profileId`,`localProfileId`,`playlistId`,`connectionId`,`favourite`,`lock`,`lockType`,`archive`,`archiveType`,`hide`,`hiddenType`,`favouriteUpdatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserDataManageModel entity) {
        bindRow(statement, entity);
    }

    /** Binds the 24 columns in table order at 1-24; the update adapters reuse it. */
    static void bindRow(SupportSQLiteStatement statement, UserDataManageModel entity) {
        statement.bindLong(1, entity.getUid());
        HistoryInsertAdapter.bindText(statement, 2, entity.getContentId());
        HistoryInsertAdapter.bindText(statement, 3, entity.getContentType());
        HistoryInsertAdapter.bindText(statement, 4, entity.getContentUrl());
        if (entity.getEpisode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getEpisode());
        }
        HistoryInsertAdapter.bindText(statement, 6, entity.getFavouriteId());
        HistoryInsertAdapter.bindText(statement, 7, entity.getImdbId());
        if (entity.getSeason() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getSeason());
        }
        HistoryInsertAdapter.bindText(statement, 9, entity.getTmdbId());
        HistoryInsertAdapter.bindText(statement, 10, entity.getCategoryId());
        HistoryInsertAdapter.bindText(statement, 11, entity.getCategoryTitle());
        HistoryInsertAdapter.bindText(statement, 12, entity.getControlId());
        HistoryInsertAdapter.bindText(statement, 13, entity.getProfileId());
        statement.bindLong(14, entity.getLocalProfileId());
        HistoryInsertAdapter.bindText(statement, 15, entity.getPlaylistId());
        statement.bindLong(16, entity.getConnectionId());
        statement.bindLong(17, entity.getFavourite() ? 1L : 0L);
        statement.bindLong(18, entity.getLock() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 19, entity.getLockType());
        statement.bindLong(20, entity.getArchive() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 21, entity.getArchiveType());
        statement.bindLong(22, entity.getHide() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 23, entity.getHiddenType());
        statement.bindLong(24, entity.getFavouriteUpdatedAt());
    }
}
