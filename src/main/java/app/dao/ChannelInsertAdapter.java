package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Inserts UserProfileModel rows; a conflicting uid fails the statement. A uid of 0 is stored as NULL so SQLite assigns the key.
 */
public final class ChannelInsertAdapter extends EntityInsertionAdapter<UserProfileModel> {
    public ChannelInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `UserProfileModel` (" + UserProfileRow.COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        UserProfileRow.bind(statement, entity);
    }
}
