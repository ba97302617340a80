/*
 * Coroutine body that reports a successful operation to the playlist request's success listener,
 * with code 200 and a message captured at construction. create copies the request and the message
 * into a fresh instance for each start. invoke builds that instance and runs invokeSuspend at
 * once, and invokeSuspend never suspends.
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

public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final String $message;

    public SuccessNotifyCoroutine(PMediaMCloudPlaylistRequest playlistRequest, String message, Continuation completion) {
        super(2, completion);
        $playlistRequest = playlistRequest;
        $message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuccessNotifyCoroutine($playlistRequest, $message, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((SuccessNotifyCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here and the listener is not reached.
        ResultKt.throwOnFailure($result);
        // The listener is optional; if it is null, the message is dropped silently.
        Function2 listener = $playlistRequest.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), $message);
        }
        return Unit.INSTANCE;
    }
}
