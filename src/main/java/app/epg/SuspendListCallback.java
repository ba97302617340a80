/*
 * Coroutine body that hands a stored List to a one-argument callback and completes with Unit,
 * never suspending. invoke calls create, which builds a fresh instance with the same callback and
 * the same list reference bound to the given completion, then runs invokeSuspend once with Unit.
 */
package app.epg;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Clase 'SuspendListCallback': corrutina que entrega la lista al callback.
 *
 */
public final class SuspendListCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final List list;

    public SuspendListCallback(final Function1 callback, final List list, final Continuation completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SuspendListCallback(this.callback, this.list, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendListCallback)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the callback sees the list.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.list);
        return Unit.INSTANCE;
    }
}
