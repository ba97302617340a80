package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Empties UserDataManageModel; it takes no arguments.
 */
public final class UserDataClearAdapter extends SharedSQLiteStatement {
    public UserDataClearAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM UserDataManageModel";
    }
}
