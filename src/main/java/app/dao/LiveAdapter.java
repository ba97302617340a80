package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the channels (LiveChannelModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class LiveAdapter extends SharedSQLiteStatement {
    public LiveAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM LiveChannelModel WHERE connectionId = ?";
    }
}
