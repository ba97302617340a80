/*
 * Coroutine body that sends the current size of a stored ArrayList, boxed as an Integer, to a
 * one-argument callback and completes with Unit, never suspending. invoke calls create, which
 * builds a fresh instance with the same list and callback bound to the given completion, then runs
 * invokeSuspend once with Unit.
 */
package app.epg;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Clase 'SuspendSizeCallback': corrutina que entrega el tamaño de la lista al callback.
 *
 */
public final class SuspendSizeCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final ArrayList list;

    /**
     * The argument order is list, completion, callback, which create follows.
     */
    public SuspendSizeCallback(final ArrayList list, final Continuation completion, final Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        Function1 callback = this.callback;
        return new SuspendSizeCallback(this.list, completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((SuspendSizeCallback)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The size is read when this runs, not at construction; an empty list sends 0.
        this.callback.invoke(Boxing.boxInt(this.list.size()));
        return Unit.INSTANCE;
    }
}
