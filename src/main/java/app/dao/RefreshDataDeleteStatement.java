package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the refresh records of the connection bound at index 1.
 */
public final class RefreshDataDeleteStatement extends SharedSQLiteStatement {
    public RefreshDataDeleteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE connectionId = ?";
    }
}
