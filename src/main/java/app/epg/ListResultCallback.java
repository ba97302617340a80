/*
 * Reports whether a captured list has items to a one-argument callback inside a coroutine. create
 * binds a copy to the continuation. invokeSuspend checks the list size, passes one of two fixed
 * integers to the callback and returns Unit.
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

public final class ListResultCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;
    public final ArrayList $items;

    public ListResultCallback(ArrayList arrayList, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$items = arrayList;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListResultCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument order is list, continuation, callback, matching the constructor.
        return new ListResultCallback(this.$items, continuation, this.$callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the list is examined.
        ResultKt.throwOnFailure(obj);
        // Size is read when the coroutine runs, not when the instance is built. A list with 3
        // items makes the callback receive 1; an empty list makes it receive 8.
        if (this.$items.size() > 0) {
            this.$callback.invoke(Boxing.boxInt(1));
        } else {
            this.$callback.invoke(Boxing.boxInt(8));
        }
        return Unit.INSTANCE;
    }
}
