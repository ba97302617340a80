package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * The insert half of the profile upsert; a conflicting uid fails, and the upsert then updates. A uid of 0 is stored as NULL so SQLite assigns the key.
 */
public final class UpsertInsertAdapter extends EntityInsertionAdapter<UserProfileModel> {
    public UpsertInsertAdapter(PSDatabase database) {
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
