package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the cloud profiles (UserProfileModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class UserAdapter extends SharedSQLiteStatement {
    public UserAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM UserProfileModel WHERE connectionId = ?";
    }
}
