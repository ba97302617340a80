package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

/**
 * Updates a stored UserDataManageModel row matched by uid; a conflicting row is replaced.
 */
public final class UserDataUpsertAdapter extends EntityDeletionOrUpdateAdapter<UserDataManageModel> {
    public UserDataUpsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `UserDataManageModel` SET `uid` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`episode` = ?,`favouriteId` = ?,`imdbId` = ?,`season` = ?,`tmdbId` = ?,`categoryId` = ?,`categoryTitle` = ?,`controlId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`connectionId` = ?,`favourite` = ?,`lock` = ?,`lockType` = ?,`archive` = ?,`archiveType` = ?,`hide` = ?,`hiddenType` = ?,`favouriteUpdatedAt` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserDataManageModel entity) {
        UserDataInsertAdapter.bindRow(statement, entity);
        statement.bindLong(25, entity.getUid());
    }
}
