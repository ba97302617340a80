package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes every title of the connection bound at index 1.
 */
public final class VodDeletionAdapter extends SharedSQLiteStatement {
    public VodDeletionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM VodModel WHERE connectionId = ?";
    }
}
