/*
 * Coroutine body that turns a captured Throwable into a PSCloudError and sends it to the playlist
 * request's error path. create copies the request and the throwable into a fresh instance for each
 * start. invoke builds that instance and runs invokeSuspend immediately, without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ThrowableErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final Throwable $it;

    public ThrowableErrorCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Throwable throwable, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
        $it = throwable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThrowableErrorCoroutine($playlistRequest, $it, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((ThrowableErrorCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The error uses code 0 and the throwable's own message, which is null when the throwable
        // was created without one.
        $playlistRequest.sendErrorResponse(new PSCloudError($it, 0, $it.getMessage()));
        return Unit.INSTANCE;
    }
}
