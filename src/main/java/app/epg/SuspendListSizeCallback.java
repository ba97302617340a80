/*
 * Coroutine body that passes a stored ArrayList itself, not its size, to a one-argument callback
 * and completes with Unit, never suspending. invoke calls create, which builds a fresh instance
 * with the same list and callback bound to the given completion, then runs invokeSuspend once with
 * Unit.
 */
package app.epg;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Clase 'SuspendListSizeCallback': corrutina que entrega la lista al callback.
 *
 */
public final class SuspendListSizeCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final ArrayList list;

    /**
     * The constructor takes list, completion and callback in that order, unlike the field order;
     * create follows the constructor's order.
     */
    public SuspendListSizeCallback(final ArrayList list, final Continuation completion, final Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        Function1 callback = this.callback;
        return new SuspendListSizeCallback(this.list, completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendListSizeCallback)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.list);
        return Unit.INSTANCE;
    }
}
