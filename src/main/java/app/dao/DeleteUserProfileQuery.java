/*
 * Shared statement deleting UserProfileModel rows by profile id and uid.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteUserProfileQuery extends SharedSQLiteStatement {
    public DeleteUserProfileQuery(PSDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // AND binds before OR and NULL never equals NULL, so placeholders 1 and 2 get the same id:
        // null, null, 5 deletes null-profile rows with uid 5.
        return "DELETE FROM UserProfileModel WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    }
}
