/*
 * Inserts one HistoryModel through the DAO's insert adapter in a transaction and returns the new
 * row id as a boxed Long.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class InsertHistoryCallable implements Callable {
   public final HistoryDao dao;
   public final HistoryModel model;

   public InsertHistoryCallable(HistoryDao dao, HistoryModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      dao.database.beginTransaction();
      try {
         long id = dao.insertAdapter.insertAndReturnId(model);
         // Marked successful only after the insert returns; a throwing insert is rolled back by
         // endTransaction.
         dao.database.setTransactionSuccessful();
         return id;
      } finally {
         dao.database.endTransaction();
      }
   }
}
