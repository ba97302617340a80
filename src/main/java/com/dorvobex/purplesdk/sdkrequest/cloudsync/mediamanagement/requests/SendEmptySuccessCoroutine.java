/*
 * Reports success to the playlist request's listener with status 200 and an empty string as the
 * payload. invoke creates a fresh instance through create and runs its body at once; the body
 * never suspends.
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

public final class SendEmptySuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    public SendEmptySuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEmptySuccessCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // A new instance per call means one SendEmptySuccessCoroutine can be started repeatedly
        // without sharing state.
        return ((SendEmptySuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, so the listener is not called after a
        // failure.
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs. If none is set, the call is skipped and Unit is
        // still returned.
        Function2 access$getHSuccessListener$p = this.this$0.hSuccessListener;
        if (access$getHSuccessListener$p != null) {
            access$getHSuccessListener$p.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
