/*
 * Coroutine body that tells a Boolean callback whether a long value is positive. create copies the
 * callback and value onto a new continuation, invoke runs that copy, and invokeSuspend rethrows a
 * failed resume result before calling back once.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResultCallbackSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super Boolean, Unit> $callback;
    /**
     * Only compared with zero; its size otherwise has no effect.
     */
    public final long $value;

    public ResultCallbackSuspend(Function1<? super Boolean, Unit> function1, long j, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultCallbackSuspend(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResultCallbackSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // For example, 3 gives true, while 0 and -5 give false.
        this.$callback.invoke(Boxing.boxBoolean(this.$value > 0));
        return Unit.INSTANCE;
    }
}
