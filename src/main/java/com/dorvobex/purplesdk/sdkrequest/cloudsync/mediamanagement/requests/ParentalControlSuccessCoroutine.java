/*
 * Coroutine body holding a PMMParentalControlRequest. Running it calls the request's success
 * listener once and finishes without suspending; each invoke runs a new copy made by create.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ParentalControlSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMMParentalControlRequest request;

    public ParentalControlSuccessCoroutine(PMMParentalControlRequest request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ParentalControlSuccessCoroutine(this.request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ParentalControlSuccessCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here, so in that case the listener is never reached.
        ResultKt.throwOnFailure(result);
        // Reports success with an empty payload
        Function2 listener = this.request.hSuccessListener;
        if (listener != null) {
            // The status is the fixed value 200, boxed to an Integer for the untyped Function2
            // call.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
