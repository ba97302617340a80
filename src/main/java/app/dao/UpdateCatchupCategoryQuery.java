/*
 * Shared Room statement that sets isCatchupCategory on CategoryModel rows matching one connection,
 * category and stream type.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCatchupCategoryQuery extends SharedSQLiteStatement {
    public UpdateCatchupCategoryQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Bind order: 1 flag, 2 connectionId, 3 categoryId, 4 streamType.
        return "UPDATE CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
