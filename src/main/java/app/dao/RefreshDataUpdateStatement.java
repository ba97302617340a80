package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Rewrites the update time and item count of one connection's record for one stream type.
 */
public final class RefreshDataUpdateStatement extends SharedSQLiteStatement {
    public RefreshDataUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE RefreshDataModel SET updatedAt = ?, count = ? WHERE connectionId = ? AND streamType = ?";
    }
}
