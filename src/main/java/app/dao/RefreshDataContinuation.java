/*
 * Suspension state for RefreshDataStoreKt.saveRefreshData, holding the resumed result, the step
 * label, and the DAO and model it keeps across suspension points.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public RefreshDataDao dao;
   public RefreshDataModel model;

   public RefreshDataContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption from the saved label.
      this.label |= Integer.MIN_VALUE;
      return RefreshDataStoreKt.saveRefreshData(null, null, this);
   }
}
