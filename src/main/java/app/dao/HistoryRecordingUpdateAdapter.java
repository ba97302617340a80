package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

/**
 * Updates a stored HistoryModel row matched by uid; a conflicting row is replaced.
 */
public final class HistoryRecordingUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryModel> {
    public HistoryRecordingUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `HistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HistoryModel entity) {
        HistoryInsertAdapter.bindRow(statement, entity);
        statement.bindLong(17, entity.getUid());
    }
}
