/*
 * Coroutine body that reports an invalid JSON response as an error to the playlist request. create
 * copies the captured request into a fresh instance for each start. invoke builds that instance
 * and runs invokeSuspend immediately, and invokeSuspend completes without suspending.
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

public final class InvalidJsonErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PMediaMCloudPlaylistRequest $playlistRequest;

    public InvalidJsonErrorCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvalidJsonErrorCoroutine($playlistRequest, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((InvalidJsonErrorCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any error is sent.
        ResultKt.throwOnFailure($result);
        // The error carries code 0, a new Throwable with no message, and a fixed text, so callers
        // can tell it apart only by that text.
        $playlistRequest.sendErrorResponse(new PSCloudError(new Throwable(), 0, "Invalid JSON response"));
        return Unit.INSTANCE;
    }
}
