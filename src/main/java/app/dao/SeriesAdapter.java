package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes the series (SeriesModel rows) of the connection bound at index 1, as part of removing a
 * connection with everything stored for it.
 */
public final class SeriesAdapter extends SharedSQLiteStatement {
    public SeriesAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SeriesModel WHERE connectionId = ?";
    }
}
