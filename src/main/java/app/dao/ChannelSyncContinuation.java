/*
 * Suspension state for ConnectionUpserter.syncPlaylists: the resumed result, the step label, and
 * the DAO, model, collections and iterator it keeps across suspension points.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ConnectionInfoDao database;
   public ConnectionInfoModel model;
   public Object first;
   public Collection collection;
   public Collection items;
   public Iterator iterator;

   public ChannelSyncContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so syncPlaylists reuses this object rather than creating
      // a new continuation.
      this.label |= Integer.MIN_VALUE;
      return ConnectionUpserter.syncPlaylists(null, null, this);
   }
}
