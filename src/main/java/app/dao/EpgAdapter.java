package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the guide programmes (EPGModelDescription rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class EpgAdapter extends SharedSQLiteStatement {
    public EpgAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM EPGModelDescription WHERE connectionId = ?";
    }
}
