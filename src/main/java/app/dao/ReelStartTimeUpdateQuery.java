package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Sets the start time of the reel of one content for one profile; season and episode match NULL
 * when bound as NULL. The binds follow ReelEndTimeUpdateQuery.
 */
public final class ReelStartTimeUpdateQuery extends SharedSQLiteStatement {
    public ReelStartTimeUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ReelModel SET startTime = ? WHERE connectionId = ? AND contentId =? AND localProfileId = ?  AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?)";
    }
}
