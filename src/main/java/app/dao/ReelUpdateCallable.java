/*
 * Runs one shared update statement from the ReelDao in a transaction, binding a numeric value and
 * an id, a nullable filter and a second filter, and returns Unit.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReelUpdateCallable implements Callable {
   public final ReelDao dao;
   public final long value;
   public final long id;
   public final String nullableFilter;
   public final String filter;

   public ReelUpdateCallable(ReelDao dao, long value, long id, String nullableFilter, String filter) {
      this.dao = dao;
      this.value = value;
      this.id = id;
      this.nullableFilter = nullableFilter;
      this.filter = filter;
   }

   @Override
   public final Object call() {
      // Acquired from the shared statement, which reuses one compiled statement; it must be
      // released after use.
      SupportSQLiteStatement _stmt = dao.__updateChannelQuery.acquire();
      // Positions: value at 1, id at 2, nullableFilter at 3 and 4, filter at 5.
      _stmt.bindLong(1, value);
      _stmt.bindLong(2, id);
      // Bound twice for the "? IS NULL ... OR column = ?" match
      String firstFilter = this.nullableFilter;
      if (firstFilter == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, firstFilter);
      }

      String secondFilter = this.nullableFilter;
      if (secondFilter == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, secondFilter);
      }

      String filter = this.filter;
      if (filter == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, filter);
      }

      // The update commits only when executeUpdateDelete returns normally.
      dao.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         dao.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         dao.__db.endTransaction();
         // Released after endTransaction so the shared statement can be acquired again.
         dao.__updateChannelQuery.release(_stmt);
      }
   }
}
