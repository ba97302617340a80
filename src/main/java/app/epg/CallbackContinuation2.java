/*
 * Runs its callback once with the boxed integer 2 as a coroutine body and ends with Unit; no step
 * suspends.
 */
package app.epg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CallbackContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public CallbackContinuation2(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance that carries the same callback; value is ignored.
        return (Continuation)(new CallbackContinuation2(this.callback, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast to CoroutineScope throws for any other first argument; the body then runs
        // synchronously with Unit.
        return ((CallbackContinuation2)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Whatever the callback returns is discarded, and the body completes with Unit.
        this.callback.invoke(Boxing.boxInt(2));
        return Unit.INSTANCE;
    }
}
