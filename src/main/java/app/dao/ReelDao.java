package app.dao;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Room DAO for ReelModel rows (the resume points of short clips of movies and episodes). The
 * queries and writes are the callables that take this DAO; each runs against database with the
 * adapter or shared statement held here.
 */
public final class ReelDao {
    public final RoomDatabase database;
    public final ReelInsertAdapter insertAdapter;
    public final ReelDeleteStatement reelDeleteStatement;
    public final ReelStartTimeUpdateQuery startTimeStatement;
    public final ReelEndTimeUpdateQuery endTimeStatement;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    public ReelDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new ReelInsertAdapter(database);
        this.reelDeleteStatement = new ReelDeleteStatement(database);
        this.startTimeStatement = new ReelStartTimeUpdateQuery(database);
        this.endTimeStatement = new ReelEndTimeUpdateQuery(database);
    }
}
