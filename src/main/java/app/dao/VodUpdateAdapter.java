package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

/**
 * Updates a stored VodModel row in place, matched by uid; a conflict aborts the statement.
 */
public final class VodUpdateAdapter extends EntityDeletionOrUpdateAdapter<VodModel> {
    public VodUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `VodModel` SET `uid` = ?,`connectionId` = ?,`num` = ?,`channelCountPerGroup` = ?,`defaultCategoryIndex` = ?,`categoryId` = ?,`categoryName` = ?,`streamType` = ?,`streamId` = ?,`name` = ?,`streamIcon` = ?,`year` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`customSid` = ?,`containerExtension` = ?,`directSource` = ?,`userAgent` = ?,`isAdult` = ?,`tmdbId` = ?,`tmdbLogo` = ?,`tmdbBackdrop` = ?,`genre` = ?,`releaseDate` = ?,`tmdbGenre` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VodModel entity) {
        VodInsertionAdapter.bindRow(statement, entity);
        statement.bindLong(27, entity.getUid());
    }
}
