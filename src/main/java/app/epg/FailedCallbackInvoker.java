/*
 * Sends the constant 0 to a one-argument callback as a coroutine step. invoke lets create build a
 * copy bound to the continuation, then calls invokeSuspend on it. invokeSuspend boxes 0, invokes
 * the callback once and returns Unit.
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

public final class FailedCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;

    public FailedCallbackInvoker(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FailedCallbackInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy holds just the callback; the first argument is not used.
        return new FailedCallbackInvoker(this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is thrown here, so 0 is delivered only on a successful resumption.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
