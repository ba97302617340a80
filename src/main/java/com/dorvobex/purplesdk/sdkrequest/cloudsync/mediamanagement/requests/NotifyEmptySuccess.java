/*
 * Coroutine body that reports success to a playlist request's success listener, passing status 200
 * and an empty string. It has no suspension point and finishes in one step.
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

public final class NotifyEmptySuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NotifyEmptySuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh copy for each start, bound to the new continuation.
        return new NotifyEmptySuccess(request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyEmptySuccess) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Read when the coroutine runs, not when it was created, so the listener set at that
        // moment is the one used.
        Function2 function2 = request.hSuccessListener;
        // With no listener set, the success is silently dropped.
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), "");
        }

        return Unit.INSTANCE;
    }
}
