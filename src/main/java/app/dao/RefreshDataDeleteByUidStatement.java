package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the refresh record whose uid is bound at index 1.
 */
public final class RefreshDataDeleteByUidStatement extends SharedSQLiteStatement {
    public RefreshDataDeleteByUidStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE uid = ?";
    }
}
