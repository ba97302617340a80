/*
 * Coroutine body that reports a login success by passing status 200 and the captured message to
 * the login request's success listener. It does nothing if no listener is set, and because it has
 * no suspension points it finishes in a single step.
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

public final class LoginSuccessNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudLoginRequest request;
    public final String message;

    public LoginSuccessNotifier(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, String str, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudLoginRequest;
        this.message = str;
    }

    /**
     * Each run gets a fresh instance with the same request and message, and invoke below builds
     * one and starts it with Unit.
     */
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSuccessNotifier(this.request, this.message, continuation);
    }

    @Override 
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((LoginSuccessNotifier) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result is a failure, before the listener is touched.
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), this.message);
        }
        return Unit.INSTANCE;
    }
}
