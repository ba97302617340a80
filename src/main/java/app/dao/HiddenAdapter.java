package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Sets the login pin (index 1) of the profile whose uid is bound at index 2.
 */
public final class HiddenAdapter extends SharedSQLiteStatement {
    public HiddenAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE UserProfileModel SET pin = ? WHERE uid = ?";
    }
}
