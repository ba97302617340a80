/*
 * Shared SQL that deletes the ReelModel row whose uid equals the single argument bound at index 1.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ReelDeleteStatement extends SharedSQLiteStatement {
    public ReelDeleteStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ReelModel WHERE uid =?";
    }
}
