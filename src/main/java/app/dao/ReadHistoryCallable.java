/*
 * Runs a prepared history query and maps each cursor row to a HistoryModel, keeping the cursor's
 * order, so an ORDER BY in the query carries through to the list. Column positions are looked up
 * by name once, then reused for every row. The cursor is closed and the query released when done,
 * so an instance serves one call; HistoryDao.readHistory creates a new one per read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReadHistoryCallable implements Callable {
   /**
    * Supplies the database the query runs on.
    */
   public final HistoryDao dao;
   /**
    * Owned by this callable from construction and released in call's finally block.
    */
   public final RoomSQLiteQuery query;

   public ReadHistoryCallable(HistoryDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The false flag asks Room not to copy the cursor into memory first.
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      final ArrayList<HistoryModel> _result;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
         // query that omits any of these sixteen columns fails before any row is read.
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
         final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
         final int _cursorIndexOfLocalProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileId");
         final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
         final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
         final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
         final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
         final int _cursorIndexOfSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTime");
         final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
         final int _cursorIndexOfTimeStampAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampAt");
         final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
         final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
         final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
         final int _cursorIndexOfContentImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageUrl");
         final int _cursorIndexOfLastWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTime");
         // Presized to the row count; an empty result yields an empty list, never null.
         _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // uid, connectionId and localProfileId are read as plain longs with no null check.
            final long uid = _cursor.getLong(_cursorIndexOfUid);
            final long connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            // Text columns map SQL NULL to Java null instead of reading a string.
            final String profileId = _cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getString(_cursorIndexOfProfileId);
            final long localProfileId = _cursor.getLong(_cursorIndexOfLocalProfileId);
            final String playlistId = _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId);
            final String contentId = _cursor.isNull(_cursorIndexOfContentId) ? null : _cursor.getString(_cursorIndexOfContentId);
            final String contentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
            final String contentUrl = _cursor.isNull(_cursorIndexOfContentUrl) ? null : _cursor.getString(_cursorIndexOfContentUrl);
            final String skipTime = _cursor.isNull(_cursorIndexOfSkipTime) ? null : _cursor.getString(_cursorIndexOfSkipTime);
            // progress is boxed so a NULL column stays null instead of taking an int value.
            final Integer progress = _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress));
            final String timeStampAt = _cursor.isNull(_cursorIndexOfTimeStampAt) ? null : _cursor.getString(_cursorIndexOfTimeStampAt);
            final String historyId = _cursor.isNull(_cursorIndexOfHistoryId) ? null : _cursor.getString(_cursorIndexOfHistoryId);
            final String season = _cursor.isNull(_cursorIndexOfSeason) ? null : _cursor.getString(_cursorIndexOfSeason);
            final String episode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
               episode = null;
            } else {
               episode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final String contentImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
               contentImageUrl = null;
            } else {
               contentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
            }
            // lastWatchTime is likewise boxed; readHistory sorts on this column, descending.
            final Long lastWatchTime = _cursor.isNull(_cursorIndexOfLastWatchTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastWatchTime));
            // Arguments follow HistoryModel's constructor order, which matches the lookups above;
            // reordering either side swaps fields silently where types agree, e.g. two strings.
            _result.add(new HistoryModel(uid, connectionId, profileId, localProfileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime));
         }
      } finally {
         // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query
         // outlives the call.
         _cursor.close();
         query.release();
      }
      return _result;
   }
}
