/*
 * Coroutine body that sends a playlist-limit error to a PUPlaylistRequest's error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PUPlaylistLimitReachedHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public PUPlaylistLimitReachedHandler(PUPlaylistRequest request, Continuation continuation) {
        super(2, continuation);
        this.playlistRequest = request;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The result passed in comes from invoke as Unit, which throwOnFailure accepts.
        ResultKt.throwOnFailure($result);
        // Error code 32, with the message as the cause and no extra text. A null listener means
        // nothing is reported.
        if (playlistRequest.hErrorListener != null) {
            playlistRequest.hErrorListener.invoke(new PSCloudError(new Throwable("Already 5 playlist are in cloud"), 32, null));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PUPlaylistLimitReachedHandler(playlistRequest, completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // The body runs straight through with no suspension point, so it finishes within this
        // call.
        return ((PUPlaylistLimitReachedHandler) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final PUPlaylistRequest playlistRequest;
}
