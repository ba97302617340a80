/*
 * Coroutine body that tells the playlist request's success listener the operation succeeded, with
 * code 200 and an empty message. create copies the captured request into a fresh instance for each
 * start. invoke creates that instance and runs it straight away, and invokeSuspend never suspends.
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

public final class EmptySuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PMediaMCloudPlaylistRequest $playlistRequest;

    public EmptySuccessCoroutine(PMediaMCloudPlaylistRequest playlistRequest, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptySuccessCoroutine($playlistRequest, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((EmptySuccessCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before any listener is called.
        ResultKt.throwOnFailure($result);
        // With no listener registered, the coroutine finishes silently.
        Function2 listener = $playlistRequest.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
