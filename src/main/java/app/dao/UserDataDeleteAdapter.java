package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

/**
 * Deletes the UserDataManageModel row with the entity's uid.
 */
public final class UserDataDeleteAdapter extends EntityDeletionOrUpdateAdapter<UserDataManageModel> {
    public UserDataDeleteAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `UserDataManageModel` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserDataManageModel entity) {
        statement.bindLong(1, entity.getUid());
    }
}
