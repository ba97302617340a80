/*
 * Passes one RecordingScheduleModel to the DAO's adapter inside a transaction, committing only if
 * handle returns without throwing, and returns Unit.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteRecordingCallable implements Callable {
   public final RecordingScheduleDao dao;
   public final RecordingScheduleModel model;

   public DeleteRecordingCallable(RecordingScheduleDao dao, RecordingScheduleModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      dao.database.beginTransaction();
      try {
         dao.adapter.handle(model);
         dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         dao.database.endTransaction();
      }
   }
}
