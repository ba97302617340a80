package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class DeleteUserProfileQuery extends BaseSqlStatement {
    public DeleteUserProfileQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // AND binds tighter than OR. "profileId = NULL" is never true in SQL, so a null id needs
        // the IS NULL branch. Bind the id to 1 and 2, and uid to 3.
        return "DELETE FROM UserProfileModel WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    }
}
