package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the refresh records (RefreshDataModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class PlaylistAdapter extends SharedSQLiteStatement {
    public PlaylistAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE connectionId = ?";
    }
}
