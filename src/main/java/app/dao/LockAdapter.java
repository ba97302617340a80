package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Sets the parental-control pin (index 1) of the profile whose uid is bound at index 2.
 */
public final class LockAdapter extends SharedSQLiteStatement {
    public LockAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE UserProfileModel SET parentalPin = ? WHERE uid = ?";
    }
}
