/*
 * Suspend lambda that calls a captured one-argument action with a captured Set inside a coroutine.
 * It finishes with Unit without ever suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InvokeWithSetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $action;
    public final Set $items;

    public InvokeWithSetCoroutine(Function1 function1, Set set, Continuation continuation) {
        super(2, continuation);
        this.$action = function1;
        this.$items = set;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // A fresh copy from create runs each time, carrying the same action and set.
        return ((InvokeWithSetCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same Set reference is passed on, so changes made to that set before the body runs
        // are what the action sees.
        return new InvokeWithSetCoroutine(this.$action, this.$items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, and the action is skipped.
        ResultKt.throwOnFailure(obj);
        // Exceptions thrown by the action fail the coroutine.
        this.$action.invoke(this.$items);
        return Unit.INSTANCE;
    }
}
