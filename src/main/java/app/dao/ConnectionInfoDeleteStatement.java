/*
 * Supplies reusable SQL that deletes the ConnectionInfoModel rows whose loginCode equals the one
 * argument bound at index 1.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoDeleteStatement extends SharedSQLiteStatement {
    public ConnectionInfoDeleteStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE loginCode = ?";
    }
}
