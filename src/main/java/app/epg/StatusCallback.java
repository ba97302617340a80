/*
 * Forwards a captured int to a one-argument callback inside a coroutine. invoke builds a new
 * instance through create for the given continuation and runs its invokeSuspend. invokeSuspend
 * boxes the int, passes it to the callback and returns Unit.
 */
package app.epg;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StatusCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    /**
     * Any int is forwarded unchanged; no range check is made.
     */
    public final int $status;

    public StatusCallback(Function1 function1, int i, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$status = i;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StatusCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both the callback and the int value carry over to the continuation-bound copy.
        return new StatusCallback(this.$callback, this.$status, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A status of 3, for instance, reaches the callback as Integer 3; a failed result was
        // already rethrown by the line above.
        this.$callback.invoke(Boxing.boxInt(this.$status));
        return Unit.INSTANCE;
    }
}
