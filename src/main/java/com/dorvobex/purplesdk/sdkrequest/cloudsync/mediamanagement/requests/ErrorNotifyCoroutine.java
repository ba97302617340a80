/*
 * Coroutine body that hands a captured PSCloudError to a captured one-argument callback. create
 * copies both captured values into a fresh instance for each start. invoke builds that instance
 * and runs invokeSuspend at once, which finishes without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorNotifyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Function1 $callback;
    public final PSCloudError $error;

    public ErrorNotifyCoroutine(Function1 callback, PSCloudError error, Continuation completion) {
        super(2, completion);
        $callback = callback;
        $error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorNotifyCoroutine($callback, $error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((ErrorNotifyCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine is resumed with a failure, that exception is rethrown and the callback
        // is not called.
        ResultKt.throwOnFailure($result);
        Function1 callback = $callback;
        // There is no null check, so the callback must be supplied non-null.
        callback.invoke($error);
        return Unit.INSTANCE;
    }
}
