/*
 * Coroutine body bound to a PMediaMCloudPlaylistRequest. Running it invokes that request's success
 * listener once and returns without suspending; create hands each caller a fresh copy.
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

public final class PlaylistSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public PlaylistSuccessCoroutine(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaylistSuccessCoroutine(this.request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PlaylistSuccessCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume carried a failure, it is rethrown here and no success is reported.
        ResultKt.throwOnFailure(result);
        // Reports success with an empty payload
        Function2 listener = this.request.hSuccessListener;
        if (listener != null) {
            // The status is always 200, boxed to an Integer for the Function2 call.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
