package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

/**
 * Deletes the ConnectionInfoModel row with the entity's uid.
 */
public final class ConnectionInfoDeleteAdapter extends EntityDeletionOrUpdateAdapter<ConnectionInfoModel> {
    public ConnectionInfoDeleteAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
        statement.bindLong(1, entity.getUid());
    }
}
