/*
 * Coroutine body that tells a playlist request's success listener that an operation finished,
 * passing status 200 and an empty string. The listener field is read at run time. When it is null,
 * the coroutine completes without reporting anything.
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

public final class NotifyPlaylistSuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PMediaMCloudPlaylistRequest request;

    public NotifyPlaylistSuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation, keeping only the
        // request.
        return new NotifyPlaylistSuccess(request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifyPlaylistSuccess) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume before the listener is touched.
        ResultKt.throwOnFailure(obj);
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), "");
        }

        return Unit.INSTANCE;
    }
}
