package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the categories of one stream type (bound by name at index 2) of the connection bound at index 1, before a fresh list is stored.
 */
public final class UpdateCategoryStatement extends SharedSQLiteStatement {
    public UpdateCategoryStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CategoryModel WHERE connectionId = ? AND streamType = ?";
    }
}
