/*
 * Continuation object for ConnectionUpserter.upsertByCredentials: its fields hold a dao, a model,
 * the last result and a state number. On resume, invokeSuspend stores the result and re-enters
 * that method with this object as the continuation.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectionInfoSuspendState extends ContinuationImpl {
    public ConnectionInfoDao dao;
    public ConnectionInfoModel model;
    public Object result;
    public int state;

    public ConnectionInfoSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the resume flag before re-entering the state machine
        this.state |= Integer.MIN_VALUE;
        return ConnectionUpserter.upsertByCredentials(null, null, this);
    }
}
