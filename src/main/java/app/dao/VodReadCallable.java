/*
 * Runs a prepared query and maps each cursor row into a Vod, preserving cursor order. It resolves
 * thirty column positions by name once, reads each row with null checks on text columns and an
 * int-to-boolean test on flag columns, then closes the cursor and releases the query, so an
 * instance serves one call. The Vod constructor takes its arguments in an order that differs from
 * the column lookups, so the two must be kept in step by hand.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VodReadCallable implements Callable {
   /**
    * Provides the database the query is run against.
    */
   public final VodDao dao;
   /**
    * Consumed by call and released in its finally block, so each instance runs it once.
    */
   public final RoomSQLiteQuery query;

   public VodReadCallable(VodDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   /**
    * Returns an ArrayList of Vod typed as Object, since the class implements the raw Callable.
    */
   @Override
   public final Object call() {
      // false asks Room not to copy the cursor into memory, and no cancellation signal is given.
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      final ArrayList<Vod> _result;
      try {
         // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
         // row is read, so the query must select all thirty columns, e.g. via SELECT *.
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
         final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
         final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
         final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
         final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
         final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
         final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
         final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
         final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
         final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
         final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
         final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
         final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
         final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
         final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
         final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
         final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
         final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbId");
         final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbLogo");
         final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbBackdrop");
         final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
         final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
         final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
         final int _cursorIndexOfFavouriteUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteUpdatedAt");
         final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
         final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
         final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
         // Sized to the row count; no rows give an empty list rather than null.
         _result = new ArrayList<>(_cursor.getCount());
         // moveToNext starts before the first row, so every row, the first included, is visited
         // once.
         while (_cursor.moveToNext()) {
            // Numeric columns uid through defaultCategoryIndex are read without a null check.
            final long uid = _cursor.getLong(_cursorIndexOfUid);
            final long connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            final long num = _cursor.getLong(_cursorIndexOfNum);
            final int channelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
            final int defaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
            // Text columns turn SQL NULL into Java null rather than calling getString.
            final String categoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
            final String categoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
            final String streamType = _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType);
            final String streamId = _cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId);
            final String name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String streamIcon = _cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon);
            // year, rating and rating5based are kept as text, not parsed into numbers.
            final String year = _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear);
            final String rating = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating);
            // The longer if/else form here reads the same way as the one-line ternaries around it.
            final String rating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
               rating5based = null;
            } else {
               rating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String added;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
               added = null;
            } else {
               added = _cursor.getString(_cursorIndexOfAdded);
            }
            final String customSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
               customSid = null;
            } else {
               customSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String containerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
               containerExtension = null;
            } else {
               containerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String directSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
               directSource = null;
            } else {
               directSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String userAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
               userAgent = null;
            } else {
               userAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            // Flags are stored as integers: any non-zero value reads as true, so 1 and 2 both give
            // true and only 0 gives false.
            final boolean isAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
            final String tmdbId = _cursor.isNull(_cursorIndexOfTmdbId) ? null : _cursor.getString(_cursorIndexOfTmdbId);
            final String tmdbLogo = _cursor.isNull(_cursorIndexOfTmdbLogo) ? null : _cursor.getString(_cursorIndexOfTmdbLogo);
            final String tmdbBackdrop = _cursor.isNull(_cursorIndexOfTmdbBackdrop) ? null : _cursor.getString(_cursorIndexOfTmdbBackdrop);
            final String genre = _cursor.isNull(_cursorIndexOfGenre) ? null : _cursor.getString(_cursorIndexOfGenre);
            final String releaseDate = _cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate);
            // favourite, lock, hidden and archive follow the same non-zero rule as isAdult.
            final boolean favourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            // favouriteUpdatedAt is a plain long with no null check.
            final long favouriteUpdatedAt = _cursor.getLong(_cursorIndexOfFavouriteUpdatedAt);
            final boolean lock = _cursor.getInt(_cursorIndexOfLock) != 0;
            final boolean hidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
            final boolean archive = _cursor.getInt(_cursorIndexOfArchive) != 0;
            // Arguments follow Vod's constructor, not the lookup order: releaseDate goes right
            // after isAdult, ahead of the tmdb fields, and after favourite come lock, null,
            // archive, null, hidden, null, favouriteUpdatedAt; the three nulls fill constructor
            // positions that no column here supplies.
            _result.add(new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate,
                  tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt));
         }
      } finally {
         // Runs even when mapping throws, so the cursor is closed and the query handed back to
         // Room's pool on every path.
         _cursor.close();
         query.release();
      }
      return _result;
   }
}
