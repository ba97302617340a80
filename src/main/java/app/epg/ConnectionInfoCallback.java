/*
 * Delivers a captured ConnectionInfoModel to a one-argument callback from within a coroutine.
 * invoke makes a copy through create, bound to the continuation, and runs invokeSuspend on it.
 * invokeSuspend hands the model to the callback and returns Unit.
 */
package app.epg;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionInfoCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    /**
     * Handed to the callback exactly as stored; no null check is made first.
     */
    public final ConnectionInfoModel $connectionInfo;

    public ConnectionInfoCallback(Function1 function1, ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$connectionInfo = connectionInfoModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ConnectionInfoCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values move to the new instance; the scope argument is not used.
        return new ConnectionInfoCallback(this.$callback, this.$connectionInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the callback can see the model.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$connectionInfo);
        return Unit.INSTANCE;
    }
}
