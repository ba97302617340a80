/*
 * Passes an arbitrary item to the playlist request's sendSuccessResponse with status 200. invoke
 * creates a fresh instance through create and runs its body straight away; nothing suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SendResponseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;
    /**
     * Payload of any type, handed on unchanged.
     */
    public final Object $pItem;

    public SendResponseCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Object obj, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$pItem = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendResponseCoroutine(this.this$0, this.$pItem, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SendResponseCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown, so no success is sent after a failure.
        ResultKt.throwOnFailure(obj);
        // Unlike the listener-based coroutines, this goes through sendSuccessResponse on the
        // request rather than reading a listener field here.
        this.this$0.sendSuccessResponse(200, this.$pItem);
        return Unit.INSTANCE;
    }
}
