/*
 * Coroutine body that calls a one-argument callback with the boxed int 2 and completes with Unit,
 * never suspending. invoke calls create, which makes a fresh instance holding the same callback
 * but bound to the given completion, then runs invokeSuspend once with Unit.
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

/**
 * Clase 'SuspendCallbackTwo': corrutina que entrega 2 al callback.
 *
 */
public final class SuspendCallbackTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public SuspendCallbackTwo(final Function1 callback, final Continuation completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SuspendCallbackTwo(callback, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendCallbackTwo)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, and the callback is skipped.
        ResultKt.throwOnFailure(result);
        callback.invoke(Boxing.boxInt(2));
        return Unit.INSTANCE;
    }
}
