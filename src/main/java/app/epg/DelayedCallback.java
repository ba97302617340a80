/*
 * Passes a captured long value to a one-argument callback inside a coroutine. invoke gets a fresh
 * instance from create, tied to the continuation. invokeSuspend boxes the value, calls the
 * callback and returns Unit.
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

public final class DelayedCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    /**
     * Forwarded to the callback unchanged; for example, 500L arrives as a boxed Long of 500.
     */
    public final long $delayMillis;

    public DelayedCallback(Function1 function1, long j, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$delayMillis = j;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps both the callback and the long in the copy; the scope argument is dropped.
        return new DelayedCallback(this.$callback, this.$delayMillis, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result, so the callback only runs after a successful resumption.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(Boxing.boxLong(this.$delayMillis));
        return Unit.INSTANCE;
    }
}
