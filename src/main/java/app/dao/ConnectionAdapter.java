package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the connection whose uid is bound at index 1.
 */
public final class ConnectionAdapter extends SharedSQLiteStatement {
    public ConnectionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE uid = ?";
    }
}
