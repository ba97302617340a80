/*
 * Hands a one-argument callback an empty list from within a coroutine. invoke builds a copy via
 * create, bound to the continuation. invokeSuspend creates a new ArrayList, passes it to the
 * callback and returns Unit.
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

public final class EmptyListCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 $callback;

    public EmptyListCallback(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyListCallback) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the callback needs to carry over; the list is made later, in invokeSuspend.
        return new EmptyListCallback(this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A new list is made on each run, so the callback gets its own mutable, empty ArrayList,
        // and changes it makes are not seen by later runs.
        this.$callback.invoke(new ArrayList());
        return Unit.INSTANCE;
    }
}
