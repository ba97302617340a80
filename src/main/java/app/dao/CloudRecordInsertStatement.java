/*
 * Maps a CloudRecordModel onto one INSERT OR REPLACE statement for the CloudRecordModel table.
 * createQuery gives the SQL with 22 placeholders in column order, and bind fills them from the
 * model's getters, binding SQL NULL for each null object field. Positions are tied to the column
 * list, so adding or reordering a column means changing both methods together.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CloudRecordInsertStatement extends EntityInsertionAdapter {
    public CloudRecordInsertStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a model with no uid yet is inserted without
        // one. OR REPLACE removes any existing row that conflicts on a unique key before writing.
        return "INSERT OR REPLACE INTO `CloudRecordModel` (`uid`,`connectionId`,`localProfileId`,`profileId`,`id`,`uniqueId`,`userId`,`startTime`,`endTime`,`outputUrl`,`streamUrl`,`status`,`programName`,`channelName`,`channelId`,`fileSize`,`fileExists`,`downloadStatus`,`progress`,`downloadPath`,`downloadUrl`,`__v`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement writableStatement, Object obj) {
        CloudRecordModel cloudRecordModel = (CloudRecordModel) obj;
        // For example, uid 0 is written as NULL through nullif, while uid 15 is written as 15.
        writableStatement.bindLong(1, cloudRecordModel.getUid());
        if (cloudRecordModel.getConnectionId() == null) {
            writableStatement.bindNull(2);
        } else {
            writableStatement.bindLong(2, cloudRecordModel.getConnectionId().longValue());
        }
        // localProfileId is a primitive and is bound directly with no null check, unlike the
        // nullable connectionId above.
        writableStatement.bindLong(3, cloudRecordModel.getLocalProfileId());
        if (cloudRecordModel.getProfileId() == null) {
            writableStatement.bindNull(4);
        } else {
            writableStatement.bindString(4, cloudRecordModel.getProfileId());
        }
        if (cloudRecordModel.getId() == null) {
            writableStatement.bindNull(5);
        } else {
            writableStatement.bindString(5, cloudRecordModel.getId());
        }
        if (cloudRecordModel.getUniqueId() == null) {
            writableStatement.bindNull(6);
        } else {
            writableStatement.bindString(6, cloudRecordModel.getUniqueId());
        }
        if (cloudRecordModel.getUserId() == null) {
            writableStatement.bindNull(7);
        } else {
            writableStatement.bindString(7, cloudRecordModel.getUserId());
        }
        if (cloudRecordModel.getStartTime() == null) {
            writableStatement.bindNull(8);
        } else {
            writableStatement.bindString(8, cloudRecordModel.getStartTime());
        }
        if (cloudRecordModel.getEndTime() == null) {
            writableStatement.bindNull(9);
        } else {
            writableStatement.bindString(9, cloudRecordModel.getEndTime());
        }
        if (cloudRecordModel.getOutputUrl() == null) {
            writableStatement.bindNull(10);
        } else {
            writableStatement.bindString(10, cloudRecordModel.getOutputUrl());
        }
        // getStreamURL fills the streamUrl column; getter and column names also differ at getPath,
        // which fills downloadPath.
        if (cloudRecordModel.getStreamURL() == null) {
            writableStatement.bindNull(11);
        } else {
            writableStatement.bindString(11, cloudRecordModel.getStreamURL());
        }
        if (cloudRecordModel.getStatus() == null) {
            writableStatement.bindNull(12);
        } else {
            writableStatement.bindString(12, cloudRecordModel.getStatus());
        }
        if (cloudRecordModel.getProgramName() == null) {
            writableStatement.bindNull(13);
        } else {
            writableStatement.bindString(13, cloudRecordModel.getProgramName());
        }
        if (cloudRecordModel.getChannelName() == null) {
            writableStatement.bindNull(14);
        } else {
            writableStatement.bindString(14, cloudRecordModel.getChannelName());
        }
        if (cloudRecordModel.getChannelId() == null) {
            writableStatement.bindNull(15);
        } else {
            writableStatement.bindString(15, cloudRecordModel.getChannelId());
        }
        // fileSize here and progress at 19 are primitives, bound without null checks.
        writableStatement.bindLong(16, cloudRecordModel.getFileSize());
        // SQLite has no boolean type, so fileExists is stored as 1 for true and 0 for false.
        writableStatement.bindLong(17, cloudRecordModel.isFileExists() ? (long) 1 : 0L);
        if (cloudRecordModel.getDownloadStatus() == null) {
            writableStatement.bindNull(18);
        } else {
            writableStatement.bindString(18, cloudRecordModel.getDownloadStatus());
        }
        writableStatement.bindLong(19, cloudRecordModel.getProgress());
        if (cloudRecordModel.getPath() == null) {
            writableStatement.bindNull(20);
        } else {
            writableStatement.bindString(20, cloudRecordModel.getPath());
        }
        if (cloudRecordModel.getDownloadUrl() == null) {
            writableStatement.bindNull(21);
        } else {
            writableStatement.bindString(21, cloudRecordModel.getDownloadUrl());
        }
        // The version is bound as a double into the `__v` column, which is the last placeholder.
        writableStatement.bindDouble(22, cloudRecordModel.getVersion());
    }
}
