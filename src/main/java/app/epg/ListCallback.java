/*
 * Hands a captured ArrayList to a one-argument callback from within a coroutine. invoke builds a
 * continuation-bound copy through create and runs its invokeSuspend. invokeSuspend passes the list
 * to the callback and returns Unit.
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

import kotlinx.coroutines.CoroutineScope;

public final class ListCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    public final ArrayList $items;

    /**
     * The parameters are list, continuation, callback, which differs from the field order; create
     * passes them in this same order.
     */
    public ListCallback(ArrayList arrayList, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.$callback;
        return new ListCallback(this.$items, continuation, function1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The same list object captured at construction is passed, not a new one, so its current
        // contents at run time are what the callback sees.
        this.$callback.invoke(this.$items);
        return Unit.INSTANCE;
    }
}
