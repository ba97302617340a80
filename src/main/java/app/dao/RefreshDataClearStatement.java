package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Empties RefreshDataModel; it takes no arguments.
 */
public final class RefreshDataClearStatement extends SharedSQLiteStatement {
    public RefreshDataClearStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM RefreshDataModel";
    }
}
