/*
 * Carries the state of a suspended ConnectionUpserter.syncConnectionsByLoginType call: the fields
 * keep the DAO, collections, iterator, current connection and label across suspensions, and
 * invokeSuspend resumes that call.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

/** @noinspection rawtypes*/
public final class ConnectionInfoContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  // State kept across the suspension points of syncConnectionsByLoginType
  public ConnectionInfoDao dao;

  public Object value;

  public Collection source;

  public Iterator iterator;

  public Collection destination;

  public ConnectionInfoModel connection;

  public Object suspendResult;

  public int label;

  public ConnectionInfoContinuation2(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.suspendResult = result;
    // The sign bit of label marks a resume; the other arguments are passed as null, so the call
    // relies on the saved fields.
    this.label |= Integer.MIN_VALUE;
    return ConnectionUpserter.syncConnectionsByLoginType(null, null, null, (Continuation)this);
  }
}
