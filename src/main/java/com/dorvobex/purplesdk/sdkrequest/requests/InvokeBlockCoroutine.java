/*
 * Wraps a plain Function0 as a coroutine body, so it can be handed to a coroutine builder. The
 * block runs once each time the coroutine starts, and nothing inside it suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeBlockCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $block;

    public InvokeBlockCoroutine(Function0 block, Continuation continuation) {
        super(2, continuation);
        this.$block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, and all of them share
        // the same block; the scope argument is not kept.
        return new InvokeBlockCoroutine(this.$block, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InvokeBlockCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, so the block is skipped; an exception thrown
        // by the block itself reaches the coroutine.
        ResultKt.throwOnFailure(result);
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}
