/*
 * Shared SQL that sets duration on the ShortsDataModel row matching uid; bind duration at index 1
 * and uid at index 2.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ShortsDurationStatement extends SharedSQLiteStatement {
    public ShortsDurationStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ShortsDataModel SET duration = ? WHERE uid = ?";
    }
}
