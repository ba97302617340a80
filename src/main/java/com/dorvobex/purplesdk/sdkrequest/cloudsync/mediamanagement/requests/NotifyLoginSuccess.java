/*
 * Coroutine body that reports a successful login step to the login request's success listener,
 * with status 200 and the stored string as the second argument.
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

public final class NotifyLoginSuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Fixed at construction and copied into every instance that create makes, so each run reports
     * the same text.
     */
    public final String data;

    public final PMediaMCloudLoginRequest request;


    public NotifyLoginSuccess(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, String str, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudLoginRequest;
        data = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyLoginSuccess(request, data, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyLoginSuccess) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here, and the listener is not called.
        ResultKt.throwOnFailure(obj);
        Function2 function2 = request.hSuccessListener;
        // With no listener registered, nothing is reported and the data is discarded.
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), data);
        }

        return Unit.INSTANCE;
    }
}
