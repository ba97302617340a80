package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

/**
 * Updates a stored HistoryModel row in place, matched by uid; a conflict aborts the statement.
 */
public final class HistoryProfileUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryModel> {
    public HistoryProfileUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `HistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HistoryModel entity) {
        HistoryInsertAdapter.bindRow(statement, entity);
        statement.bindLong(17, entity.getUid());
    }
}
