/*
 * Shared Room statement that deletes every row of XstreamUserInfoModel.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteXstreamUserInfoQuery extends SharedSQLiteStatement {
    public DeleteXstreamUserInfoQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // No WHERE clause and no placeholders, so it runs without bindings.
        return "DELETE FROM XstreamUserInfoModel";
    }
}
