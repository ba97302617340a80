/*
 * Clears one item's favourite flag and favourite id for a connection and local profile.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearFavouriteStatement extends SharedSQLiteStatement {
    public ClearFavouriteStatement(PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Bind the same profile value to slots 3 and 4; a NULL there matches rows whose profileId
        // is NULL.
        return "UPDATE UserDataManageModel SET favourite = 0, favouriteId = NULL WHERE connectionId = ? AND contentId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ?";
    }
}
