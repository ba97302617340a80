package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel;

/**
 * Inserts ReelModel rows, replacing a row with the same uid. A uid of 0 is stored as NULL so
 * SQLite assigns the key.
 */
public final class ReelInsertAdapter extends EntityInsertionAdapter<ReelModel> {
    public ReelInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ReelModel` (`uid`,`connectionId`,`playlistId`,`profileId`,`localProfileId`,`contentType`,`contentId`,`season`,`episode`,`contentUrl`,`categoryId`,`categoryType`,`posterUrl`,`name`,`epName`,`epPlot`,`epPoster`,`plot`,`contentExtension`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ReelModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        HistoryInsertAdapter.bindText(statement, 3, entity.getPlaylistId());
        HistoryInsertAdapter.bindText(statement, 4, entity.getProfileId());
        statement.bindLong(5, entity.getLocalProfileId());
        HistoryInsertAdapter.bindText(statement, 6, entity.getContentType());
        HistoryInsertAdapter.bindText(statement, 7, entity.getContentId());
        HistoryInsertAdapter.bindText(statement, 8, entity.getSeason());
        HistoryInsertAdapter.bindText(statement, 9, entity.getEpisode());
        HistoryInsertAdapter.bindText(statement, 10, entity.getContentUrl());
        HistoryInsertAdapter.bindText(statement, 11, entity.getCategoryId());
        HistoryInsertAdapter.bindText(statement, 12, entity.getCategoryType());
        HistoryInsertAdapter.bindText(statement, 13, entity.getPosterUrl());
        HistoryInsertAdapter.bindText(statement, 14, entity.getName());
        HistoryInsertAdapter.bindText(statement, 15, entity.getEpName());
        HistoryInsertAdapter.bindText(statement, 16, entity.getEpPlot());
        HistoryInsertAdapter.bindText(statement, 17, entity.getEpPoster());
        HistoryInsertAdapter.bindText(statement, 18, entity.getPlot());
        HistoryInsertAdapter.bindText(statement, 19, entity.getContentExtension());
        HistoryInsertAdapter.bindText(statement, 20, entity.getStartTime());
        HistoryInsertAdapter.bindText(statement, 21, entity.getEndTime());
    }
}
