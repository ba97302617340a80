/*
 * Coroutine body that reports a parental-control success by calling the request's success listener
 * with status 200 and an empty message. It does nothing when no listener is set, and with no
 * suspension points it runs to completion in one step.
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

public final class ParentalControlSuccessNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMMParentalControlRequest request;

    public ParentalControlSuccessNotifier(PMMParentalControlRequest pMMParentalControlRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMMParentalControlRequest;
    }

    /**
     * Each run gets a new instance bound to the same request, and invoke builds one and starts it
     * with Unit.
     */
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParentalControlSuccessNotifier(this.request, continuation);
    }

    @Override 
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ParentalControlSuccessNotifier) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before the listener is reached.
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
