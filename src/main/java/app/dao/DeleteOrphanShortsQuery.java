/*
 * Shared Room statement that removes favourite entries whose shortUID matches no uid in
 * ShortsDataModel.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanShortsQuery extends SharedSQLiteStatement {
    public DeleteOrphanShortsQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Takes no bindings; the surrounding newlines are only whitespace to SQLite.
        return "\n    DELETE FROM ShortsFavouriteDataModel\n    WHERE shortUID NOT IN (SELECT uid FROM ShortsDataModel)\n";
    }
}
