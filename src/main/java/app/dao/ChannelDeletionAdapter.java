package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes every channel of the connection bound at index 1.
 */
public final class ChannelDeletionAdapter extends SharedSQLiteStatement {
    public ChannelDeletionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM LiveChannelModel WHERE connectionId = ?";
    }
}
