/*
 * Tells a one-argument callback how many elements a captured ArrayList holds, from within a
 * coroutine. invoke gets a copy from create bound to the continuation. invokeSuspend reads the
 * size, boxes it, calls the callback and returns Unit.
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

import kotlinx.coroutines.CoroutineScope;

public final class ListSizeCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    public final ArrayList $items;

    public ListSizeCallback(ArrayList arrayList, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListSizeCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.$callback;
        // The copy keeps the same list reference and callback; the scope argument is dropped.
        return new ListSizeCallback(this.$items, continuation, function1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The size is taken at run time, so a list holding 5 entries gives the callback a boxed
        // Integer 5, and an empty list gives 0.
        this.$callback.invoke(Boxing.boxInt(this.$items.size()));
        return Unit.INSTANCE;
    }
}
