/*
 * Suspension state for ConnectionUpserter.upsertByPlaylistName: the resumed result, the step
 * label, and the DAO and model kept while it is suspended.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ConnectionInfoDao database;
   public ConnectionInfoModel model;

   public ConnectionInfoContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the saved step.
      this.label |= Integer.MIN_VALUE;
      return ConnectionUpserter.upsertByPlaylistName(null, null, this);
   }
}
