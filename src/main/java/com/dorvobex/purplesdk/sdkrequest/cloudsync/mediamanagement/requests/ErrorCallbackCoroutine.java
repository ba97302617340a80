/*
 * Coroutine body that passes one stored Throwable to an error callback, so the callback runs
 * inside whichever scope and dispatcher launched the coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Function1 onError;
    public final Throwable error;

    public ErrorCallbackCoroutine(Function1 function1, Throwable th, Continuation continuation) {
        super(2, continuation);
        onError = function1;
        error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy that carries the same callback and error, bound to the new
        // continuation.
        return new ErrorCallbackCoroutine(onError, error, continuation);
    }
    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((ErrorCallbackCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, in which case onError is not
        // called.
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the body finishes in a single step.
        onError.invoke(error);
        return Unit.INSTANCE;
    }
}
