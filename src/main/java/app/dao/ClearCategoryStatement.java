package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Empties CategoryModel; it takes no arguments.
 */
public final class ClearCategoryStatement extends SharedSQLiteStatement {
    public ClearCategoryStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CategoryModel";
    }
}
