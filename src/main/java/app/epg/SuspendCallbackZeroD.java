/*
 * Coroutine body that hands the boxed int 0 to a one-argument callback and returns Unit, never
 * suspending. invoke calls create, which builds a fresh instance with the same callback tied to
 * the given completion, then runs invokeSuspend once with Unit.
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
 * Clase 'SuspendCallbackZeroD': corrutina que entrega 0 al callback.
 *
 */
public final class SuspendCallbackZeroD extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public SuspendCallbackZeroD(final Function1 callback, final Continuation completion) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SuspendCallbackZeroD(callback, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendCallbackZeroD)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On a failed result this throws, and the callback is not invoked.
        ResultKt.throwOnFailure(result);
        callback.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
