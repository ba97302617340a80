package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Updates a stored UserProfileModel row in place, matched by uid; a conflict aborts the statement.
 */
public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserProfileModel> {
    public ChannelUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `UserProfileModel` SET " + UserProfileRow.SETS + " WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        UserProfileRow.bind(statement, entity);
        statement.bindLong(20, entity.getUid());
    }
}
