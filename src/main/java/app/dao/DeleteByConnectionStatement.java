package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes every series of the connection bound at index 1.
 */
public final class DeleteByConnectionStatement extends SharedSQLiteStatement {
    public DeleteByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SeriesModel WHERE connectionId = ?";
    }
}
