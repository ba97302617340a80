/*
 * Suspension state for HistoryDaoKt.replaceRange, keeping the resumed result, step label, an
 * iterator, two held objects, localProfileId, profileId and the HistoryQueries DAO across
 * suspension points.
 */
package app.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionSyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object first;
   public Object second;
   public Iterator iterator;
   public long localProfileId;
   public String profileId;
   public HistoryQueries dao;

   public ConnectionSyncContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // With the sign bit set, replaceRange resumes at the saved label.
      this.label |= Integer.MIN_VALUE;
      return HistoryDaoKt.replaceRange(null, null, null, null, 0L, this);
   }
}
