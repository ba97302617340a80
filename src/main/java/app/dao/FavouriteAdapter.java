package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the favourite, lock and hide flags (UserDataManageModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class FavouriteAdapter extends SharedSQLiteStatement {
    public FavouriteAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM UserDataManageModel WHERE connectionId = ?";
    }
}
