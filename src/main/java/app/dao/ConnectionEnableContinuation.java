/*
 * Suspension state for ConnectionUpserter.upsertByLoginFlag, holding the resumed result, step
 * label, DAO, model and enabled flag between suspension points.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionEnableContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ConnectionInfoDao database;
   public ConnectionInfoModel model;
   public boolean enabled;

   public ConnectionEnableContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells upsertByLoginFlag to resume from this object's label.
      this.label |= Integer.MIN_VALUE;
      return ConnectionUpserter.upsertByLoginFlag(null, null, false, this);
   }
}
