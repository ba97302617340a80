/*
 * Runs as a coroutine body that reports an empty set to a callback: create puts the captured
 * callback on a fresh continuation, invoke builds that copy and starts invokeSuspend, and
 * invokeSuspend rethrows a failed resume result before calling the callback once.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.SetsKt;

/**
 * Coroutine body that hands the result of SetsKt.emptySet() to the callback, whose argument type is
 * unchecked.
 */
public final class DefaultValueSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Typed as raw Function1, so the set reaches it unchecked and any cast happens on the
     * callback's side.
     */
    public final Function1 $callback;

    public DefaultValueSuspend(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultValueSuspend(this.$callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DefaultValueSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is discarded; the body has no suspension point and completes in one pass.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result is rethrown here, so the callback is skipped when resume carried an
        // error.
        ResultKt.throwOnFailure(obj);
        // SetsKt.emptySet() is evaluated when the coroutine runs, not when it is created.
        this.$callback.invoke(SetsKt.emptySet());
        return Unit.INSTANCE;
    }
}
