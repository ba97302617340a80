/*
 * Shared statement that deletes every RecordingScheduleModel row. It takes no parameters, so it
 * can be acquired and run without binding.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearRecordingSchedulesStatement extends SharedSQLiteStatement {
    public ClearRecordingSchedulesStatement(PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecordingScheduleModel";
    }
}
