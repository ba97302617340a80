/*
 * DownloadTaskDao on a Room database. Reads run a SimpleSQLiteQuery and map each row of the cursor
 * onto a CloudRecordModel; writes bind their arguments into a compiled statement. saveTaskAtomically
 * replaces any row of the same uniqueId inside one transaction, so a task is stored once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DownloadTaskDaoImpl implements DownloadTaskDao {
    public final RoomDatabase database;
    public final CloudRecordInsertStatement insertStatement;

    public DownloadTaskDaoImpl(PSDatabase pSDatabase) {
        this.database = pSDatabase;
        this.insertStatement = new CloudRecordInsertStatement(pSDatabase);
    }

    @Override
    public List<CloudRecordModel> getAllTasks() {
        return query(new SimpleSQLiteQuery("SELECT * FROM CloudRecordModel"));
    }

    @Override
    public List<CloudRecordModel> getPendingTasks() {
        return query(new SimpleSQLiteQuery("SELECT * FROM CloudRecordModel WHERE downloadStatus = ?",
                new Object[]{PSDownloadStatus.PENDING.name()}));
    }

    @Override
    public void saveTaskAtomically(CloudRecordModel task) {
        database.runInTransaction(() -> {
            deleteTask(task.getUniqueId());
            insertStatement.insert(task);
        });
    }

    @Override
    public void updateStatusAndProgress(String downloadStatus, int progress, String uniqueId) {
        execute("UPDATE CloudRecordModel SET downloadStatus = ?, progress = ? WHERE uniqueId = ?", downloadStatus, (long) progress, uniqueId);
    }

    @Override
    public void updatePath(String uniqueId, long uid, String path) {
        execute("UPDATE CloudRecordModel SET downloadPath = ? WHERE uniqueId = ? AND uid = ?", path, uniqueId, uid);
    }

    @Override
    public void deleteTask(String uniqueId) {
        execute("DELETE FROM CloudRecordModel WHERE uniqueId = ?", uniqueId);
    }

    private void execute(String sql, Object... args) {
        try (SupportSQLiteStatement statement = database.compileStatement(sql)) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else if (args[i] instanceof Long) {
                statement.bindLong(i + 1, (Long) args[i]);
            } else {
                statement.bindString(i + 1, args[i].toString());
            }
        }
        statement.executeUpdateDelete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private List<CloudRecordModel> query(SimpleSQLiteQuery query) {
        List<CloudRecordModel> tasks = new ArrayList<>();
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                tasks.add(read(cursor));
            }
        }
        return tasks;
    }

    private static CloudRecordModel read(Cursor c) {
        CloudRecordModel m = new CloudRecordModel();
        m.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
        int connectionId = c.getColumnIndexOrThrow("connectionId");
        m.setConnectionId(c.isNull(connectionId) ? null : c.getLong(connectionId));
        m.setLocalProfileId(c.getLong(c.getColumnIndexOrThrow("localProfileId")));
        m.setProfileId(c.getString(c.getColumnIndexOrThrow("profileId")));
        m.setId(c.getString(c.getColumnIndexOrThrow("id")));
        m.setUniqueId(c.getString(c.getColumnIndexOrThrow("uniqueId")));
        m.setUserId(c.getString(c.getColumnIndexOrThrow("userId")));
        m.setStartTime(c.getString(c.getColumnIndexOrThrow("startTime")));
        m.setEndTime(c.getString(c.getColumnIndexOrThrow("endTime")));
        m.setOutputUrl(c.getString(c.getColumnIndexOrThrow("outputUrl")));
        m.setStreamURL(c.getString(c.getColumnIndexOrThrow("streamUrl")));
        m.setStatus(c.getString(c.getColumnIndexOrThrow("status")));
        m.setProgramName(c.getString(c.getColumnIndexOrThrow("programName")));
        m.setChannelName(c.getString(c.getColumnIndexOrThrow("channelName")));
        m.setChannelId(c.getString(c.getColumnIndexOrThrow("channelId")));
        m.setFileSize(c.getLong(c.getColumnIndexOrThrow("fileSize")));
        m.setFileExists(c.getInt(c.getColumnIndexOrThrow("fileExists")) != 0);
        m.setDownloadStatus(c.getString(c.getColumnIndexOrThrow("downloadStatus")));
        m.setProgress(c.getInt(c.getColumnIndexOrThrow("progress")));
        m.setPath(c.getString(c.getColumnIndexOrThrow("downloadPath")));
        m.setDownloadUrl(c.getString(c.getColumnIndexOrThrow("downloadUrl")));
        m.setVersion(c.getDouble(c.getColumnIndexOrThrow("__v")));
        return m;
    }
}
