/*
 * Room-backed access to watch history: existence checks run as blocking queries, while reads and
 * writes are suspending calls handed to CoroutinesRoom or HistoryDaoKt. Every read goes through
 * readHistory, which builds one SQL string from a fixed connection and profile filter plus an
 * optional condition, runs a ReadHistoryCallable and may keep only the first row. The
 * InTransaction methods wrap a write in RoomDatabaseKt.withTransaction so it runs inside one
 * suspending transaction. The callables share this object's database and adapters.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSContentType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class HistoryDao implements HistoryQueries {
   /**
    * Shared with the callables, which begin and end transactions and run queries on it.
    */
   public final RoomDatabase database;
   /**
    * Used by InsertHistoryCallable to insert a row and get its id.
    */
   public final HistoryInsertAdapter insertAdapter;
   public final HistoryDeleteStatement deleteAdapter;
   public final HistoryProfileUpdateAdapter profileUpdateAdapter;
   public final HistoryRecordingUpdateAdapter recordingUpdateAdapter;

   /**
    * Every adapter is built on the same database, so their statements run within its transactions.
    */
   public HistoryDao(PSDatabase database) {
      this.database = database;
      this.insertAdapter = new HistoryInsertAdapter(database);
      this.deleteAdapter = new HistoryDeleteStatement(database);
      this.profileUpdateAdapter = new HistoryProfileUpdateAdapter(database);
      this.recordingUpdateAdapter = new HistoryRecordingUpdateAdapter(database);
   }

   /**
    * Delegates to HistoryDaoKt.insert without its own transaction; insertInTransaction adds one.
    */
   public Object insert(HistoryModel model, Continuation continuation) {
      return HistoryDaoKt.insert(this, model, continuation);
   }

   /**
    * Runs replaceRange inside a single suspending transaction; the lambda receives the
    * transaction's continuation.
    */
   public Object replaceInTransaction(final ArrayList<HistoryModel> items, final String contentUrl, final String contentId, final long localProfileId, final long profileId, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> replaceRange(items, contentUrl, contentId, localProfileId, profileId, transactionContinuation), continuation);
   }

   /**
    * Delegates to HistoryDaoKt.replaceRange with items, contentUrl, contentId and localProfileId.
    */
   public Object replaceRange(List<HistoryModel> items, String contentUrl, String contentId, long localProfileId, long profileId, Continuation continuation) {
      return HistoryDaoKt.replaceRange(this, items, contentUrl, contentId, localProfileId, continuation);
   }

   /**
    * Same wrapping for replaceHistory, so clearing or replacing happens in one transaction.
    */
   public Object replaceHistoryInTransaction(final List<HistoryModel> items, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> replaceHistory(items, transactionContinuation), continuation);
   }

   /**
    * Blocking check for a history row keyed by connection, content, type, local profile and,
    * null-safe, profile and season; true when at least one row matches.
    */
   @Override
   public boolean existsByKey(final Long connectionId, final long localProfileId, final String profileId, final String contentId, final String contentType, final String season) {
      // Eight placeholders: profileId and season each fill two, as in "? IS NULL AND profileId IS
      // NULL OR profileId = ?"; AND binds tighter than OR, so a null profileId matches only rows
      // with a NULL profileId, and a value matches by equality.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM HistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND (? IS NULL AND season IS NULL OR season = ?))", 8);
      int _argIndex = 1;
      // Binding follows the SQL's placeholder order: connectionId, contentId, contentType,
      // profileId twice, localProfileId, season twice.
      if (connectionId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindLong(_argIndex, connectionId);
      }

      ++_argIndex;
      if (contentId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, contentId);
      }

      ++_argIndex;
      if (contentType == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, contentType);
      }

      ++_argIndex;
      if (profileId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, profileId);
      }

      ++_argIndex;
      if (profileId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, profileId);
      }

      ++_argIndex;
      _statement.bindLong(_argIndex, localProfileId);
      ++_argIndex;
      if (season == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, season);
      }

      ++_argIndex;
      if (season == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, season);
      }

      // Room's check that this blocking query is not run from inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final boolean _result;
         // EXISTS yields one row of 0 or 1; an empty cursor is still treated as false.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
         } else {
            _result = false;
         }
         return _result;
      } finally {
         // Closes the cursor and returns the query to Room's pool even when reading throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Like existsByKey, with episode as a further null-safe match.
    */
   @Override
   public boolean existsByKeyWithEpisode(final Long connectionId, final long localProfileId, final String profileId, final String contentId, final String contentType, final String season, final String episode) {
      // Ten placeholders: the eight of existsByKey plus episode bound twice, at 9 and 10.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM HistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?))", 10);
      int _argIndex = 1;
      if (connectionId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindLong(_argIndex, connectionId);
      }

      ++_argIndex;
      if (contentId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, contentId);
      }

      ++_argIndex;
      if (contentType == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, contentType);
      }

      ++_argIndex;
      if (profileId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, profileId);
      }

      ++_argIndex;
      if (profileId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, profileId);
      }

      ++_argIndex;
      _statement.bindLong(_argIndex, localProfileId);
      ++_argIndex;
      if (season == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, season);
      }

      ++_argIndex;
      if (season == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, season);
      }

      ++_argIndex;
      if (episode == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, episode);
      }

      ++_argIndex;
      if (episode == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, episode);
      }

      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         final boolean _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
         } else {
            _result = false;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Wraps insert in a suspending transaction.
    */
   public Object insertInTransaction(final HistoryModel model, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> insert(model, transactionContinuation), continuation);
   }

   /**
    * Chooses the callable by input and runs it in a Room transaction (the true flag).
    */
   public Object replaceHistory(List<HistoryModel> items, Continuation<? super Unit> continuation) {
      Object result;
      if (items != null && !items.isEmpty()) {
         result = CoroutinesRoom.execute(this.database, true, new ReplaceHistoryCallable(this, items), continuation);
         // COROUTINE_SUSPENDED is passed straight up so the caller suspends instead of receiving
         // Unit early.
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
      } else {
         // A null or empty list clears the stored history
         result = CoroutinesRoom.execute(this.database, true, new ClearHistoryCallable(this), continuation);
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
         }
      }

      // Reached only when execute completed without suspending; its value is dropped in favour of
      // Unit.
      return Unit.INSTANCE;
   }

   /** The profile's whole history, most recently watched first. */
   public Object getAllHistory(long connectionId, long localProfileId, String profileId, Continuation<? super List<HistoryModel>> continuation) {
      // No extra condition, so every row for the connection and profile is returned.
      return readHistory("", new String[0], false, connectionId, localProfileId, profileId, continuation);
   }

   /** The watched episodes of one series, most recent first. */
   public Object getHistory(long connectionId, long localProfileId, String profileId, String seriesId, Continuation<? super List<HistoryModel>> continuation) {
      return readHistory(" AND contentId = ?", new String[]{seriesId}, false, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Newest row for contentId and contentType by lastWatchTime, or null.
    */
   public Object getHistoryBySeriesId(long connectionId, long localProfileId, String profileId, String seriesId, String contentType, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND contentId = ? AND contentType = ?", new String[]{seriesId, contentType}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Same query as getHistoryBySeriesId: the newest matching row by lastWatchTime, or null.
    */
   public Object getLastWatchedBySeriesId(long connectionId, long localProfileId, String profileId, String seriesId, String contentType, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND contentId = ? AND contentType = ?", new String[]{seriesId, contentType}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Live TV entry for one stream: the type is fixed to PSContentType.LIVE_TV.
    */
   public Object getHistoryByStreamId(long connectionId, long localProfileId, String profileId, String streamId, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND contentId = ? AND contentType = ?", new String[]{streamId, PSContentType.LIVE_TV.getType()}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * As above with the type fixed to PSContentType.MOVIE.
    */
   public Object getMovieHistoryByStreamId(long connectionId, long localProfileId, String profileId, String streamId, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND contentId = ? AND contentType = ?", new String[]{streamId, PSContentType.MOVIE.getType()}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Matches the episode column, not contentId, with the type fixed to PSContentType.SERIES.
    */
   public Object getHistoryByEpisodeId(long connectionId, long localProfileId, String profileId, String episodeId, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND episode = ? AND contentType = ?", new String[]{episodeId, PSContentType.SERIES.getType()}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Newest row of the given content type for the profile, or null.
    */
   public Object getLastPlayedLiveTv(long connectionId, long localProfileId, String profileId, String contentType, Continuation<? super HistoryModel> continuation) {
      return readHistory(" AND contentType = ?", new String[]{contentType}, true, connectionId, localProfileId, profileId, continuation);
   }

   /**
    * Reads the profile's history rows that also meet the extra condition, most recently watched
    * first; single keeps the first row only (or null). The profile is matched null-safe.
    */
   private Object readHistory(String condition, String[] args, boolean single, long connectionId, long localProfileId, String profileId, Continuation continuation) {
      // Parameter count is 4 fixed plus one per extra argument; e.g. getHistoryBySeriesId adds
      // two, giving 6 with the condition's values at 5 and 6. LIMIT 1 is appended only for single
      // reads.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connectionId = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)" + condition + " ORDER BY lastWatchTime DESC" + (single ? " LIMIT 1" : ""), 4 + args.length);
      query.bindLong(1, connectionId);
      query.bindLong(2, localProfileId);
      // profileId fills both profile placeholders so the null-safe test sees the same value.
      HistoryInsertAdapter.bindText(query, 3, profileId);
      HistoryInsertAdapter.bindText(query, 4, profileId);
      for (int i = 0; i < args.length; i++) {
         HistoryInsertAdapter.bindText(query, 5 + i, args[i]);
      }
      // The callable releases the query after one run, so a fresh query is acquired on every call.
      final ReadHistoryCallable read = new ReadHistoryCallable(this, query);
      // Reads run outside a transaction (false) and can be cancelled through the signal; for
      // single reads the wrapper returns the first row, or null when none matched.
      return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), single ? () -> {
         List<HistoryModel> rows = (List<HistoryModel>) read.call();
         return rows.isEmpty() ? null : rows.get(0);
      } : read, continuation);
   }
}
