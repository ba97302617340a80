package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Deletes the UserProfileModel row with the entity's uid.
 */
public final class ChannelDeleteAdapter extends EntityDeletionOrUpdateAdapter<UserProfileModel> {
    public ChannelDeleteAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `UserProfileModel` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        statement.bindLong(1, entity.getUid());
    }
}
