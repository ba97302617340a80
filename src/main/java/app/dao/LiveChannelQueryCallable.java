/*
 * Runs a caller-supplied RoomSQLiteQuery against LiveChannelDaoImpl's database and maps every
 * result row to a LiveChannel. Column positions are looked up by name once, then each row is read
 * field by field, with null checks on text columns, and passed to the LiveChannel constructor. The
 * cursor is closed and the query released when the call ends, whether it returns or throws.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelQueryCallable implements Callable {
    // Supplies the database the query runs on.
    public final LiveChannelDaoImpl dao;

    // Already bound by the caller; call() releases it back to Room's pool, so it must not be used
    // after call() ends.
    public final androidx.room.RoomSQLiteQuery statement;

    public LiveChannelQueryCallable(LiveChannelDaoImpl liveChannelDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        // The false flag tells DBUtil.query not to copy the cursor into memory, and the null
        // cancellation signal means this read cannot be cancelled once started.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so the
            // SELECT must return all 29 names below; lookup by name means their order in the
            // SELECT does not matter, and each index is fetched once and reused for every row.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int favouriteUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favouriteUpdatedAt");
            int lockIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sized to the row count; a query with no rows yields an empty list, not null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The text fields are declared here and set by the null checks below, one per
                // nullable column.
                String countryCode;
                String categoryId;
                String categoryName;
                String name;
                String streamType;
                String streamId;
                String streamIcon;
                String epgChannelId;
                String userAgent;
                String added;
                String customSid;
                String directSource;
                String tvArchive;
                String tvArchiveId;
                String tvArchiveDuration;
                String linkM3u8;
                // Numeric columns are read straight into primitives with no null check.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column goes through isNull first, so SQL NULL becomes Java null
                // instead of depending on what getString returns for a null cell.
                if (cursor.isNull(countryCodeIndex)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeIndex);
                }
                if (cursor.isNull(categoryIdIndex)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdIndex);
                }
                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                if (cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeIndex);
                }
                if (cursor.isNull(streamIdIndex)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdIndex);
                }
                if (cursor.isNull(streamIconIndex)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconIndex);
                }
                if (cursor.isNull(epgChannelIdIndex)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = cursor.getString(epgChannelIdIndex);
                }
                if (cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentIndex);
                }
                if (cursor.isNull(addedIndex)) {
                    added = null;
                } else {
                    added = cursor.getString(addedIndex);
                }
                if (cursor.isNull(customSidIndex)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidIndex);
                }
                if (cursor.isNull(directSourceIndex)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceIndex);
                }
                if (cursor.isNull(tvArchiveIndex)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveIndex);
                }
                if (cursor.isNull(tvArchiveIdIndex)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdIndex);
                }
                if (cursor.isNull(tvArchiveDurationIndex)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationIndex);
                }
                // Flags are stored as integers: any non-zero value is true, so 1 or 2 gives true
                // and 0 gives false.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveIndex) != 0;
                if (cursor.isNull(linkM3u8Index)) {
                    linkM3u8 = null;
                } else {
                    linkM3u8 = cursor.getString(linkM3u8Index);
                }
                // Same null rule as the blocks above, written as one conditional.
                String linkTS = cursor.isNull(linkTSIndex) ? null : cursor.getString(linkTSIndex);
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                // Read as a long with no null check; it goes to the constructor's last argument
                // even though its column is looked up between favourite and lock.
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtIndex);
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                // The constructor is positional and its order differs from the column order:
                // positions 27, 29 and 31 get null with no column behind them, archive comes
                // before hidden, and favouriteUpdatedAt is 32nd and last, so a new field must
                // follow the constructor, not the lookup list.
                LiveChannel liveChannel = new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt);
                // Rows are added in cursor order, so the list keeps whatever ordering the caller's
                // query set.
                result.add(liveChannel);
            }
            return result;
        } finally {
            // The cursor is closed before the query is released, on both the normal and the
            // exception path.
            cursor.close();
            this.statement.release();
        }
    }
}
