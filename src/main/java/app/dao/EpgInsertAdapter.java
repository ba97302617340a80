package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Inserts UserProfileModel rows, keeping a row already stored under the same uid. A uid of 0 is stored as NULL so SQLite assigns the key.
 */
public final class EpgInsertAdapter extends EntityInsertionAdapter<UserProfileModel> {
    public EpgInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `UserProfileModel` (" + UserProfileRow.COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        UserProfileRow.bind(statement, entity);
    }
}
