package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Sets when the profile whose uid is bound at index 2 was last used (index 1).
 */
public final class ChannelUpdateQuery extends SharedSQLiteStatement {
    public ChannelUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE UserProfileModel SET lastUsed = ? WHERE uid = ?";
    }
}
