package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * The update half of the profile upsert, matched by uid.
 */
public final class UpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserProfileModel> {
    public UpsertUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `UserProfileModel` SET " + UserProfileRow.SETS + " WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        UserProfileRow.bind(statement, entity);
        statement.bindLong(20, entity.getUid());
    }
}
