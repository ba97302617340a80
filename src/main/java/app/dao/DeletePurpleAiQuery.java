/*
 * Shared Room statement that deletes the PurpleAIModel row with a given uid.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeletePurpleAiQuery extends SharedSQLiteStatement {
    public DeletePurpleAiQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Bind placeholder 1 to the uid; an unmatched uid deletes nothing.
        return "DELETE FROM PurpleAIModel WHERE uid = ?";
    }
}
