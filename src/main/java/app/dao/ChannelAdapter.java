package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the shorts (ShortsDataModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class ChannelAdapter extends SharedSQLiteStatement {
    public ChannelAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ShortsDataModel WHERE connectionId = ?";
    }
}
