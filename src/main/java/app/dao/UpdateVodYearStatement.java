/*
 * A shared statement that sets a VOD's year. Callers bind year at 1, connectionId at 2 and
 * streamId at 3.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateVodYearStatement extends SharedSQLiteStatement {
    public UpdateVodYearStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET year = ? WHERE connectionId = ? AND streamId = ?";
    }
}
