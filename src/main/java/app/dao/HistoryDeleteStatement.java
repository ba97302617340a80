/*
 * Provides shared SQL that removes every row from HistoryModel; it takes no arguments, so nothing
 * is bound before execution.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteStatement extends SharedSQLiteStatement {
    public HistoryDeleteStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel";
    }
}
