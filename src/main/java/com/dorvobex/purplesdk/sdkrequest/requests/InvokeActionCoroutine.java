/*
 * Suspend lambda that runs a captured no-argument action inside a coroutine and completes with
 * Unit. It has no suspension point, so the whole body runs in one step on the dispatcher that
 * started it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $action;

    public InvokeActionCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call builds a fresh instance through create, so starting it more than once shares
        // no state between runs.
        return ((InvokeActionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeActionCoroutine(this.$action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspend marker is fetched but unused because the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure, before the action runs.
        ResultKt.throwOnFailure(obj);
        // An exception from the action propagates out and fails the coroutine.
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
