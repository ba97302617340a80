/*
 * Coroutine body that delivers a fetched playlist list to the owning playlist request's success
 * listener with status 200. create builds a fresh instance with the same request and list for each
 * run, invoke starts it with Unit, and invokeSuspend finishes in one step without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyPlaylistListSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PUPlaylistRequest this$0;
    public final List $playlists;

    public NotifyPlaylistListSuccessCoroutine(PUPlaylistRequest pUPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pUPlaylistRequest;
        this.$playlists = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotifyPlaylistListSuccessCoroutine(this.this$0, this.$playlists, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyPlaylistListSuccessCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure, so the listener is not called in that case.
        ResultKt.throwOnFailure(result);
        // The listener is read when the coroutine runs, not when it is created; if it is null
        // then, the list is dropped and nothing is reported.
        Function2 listener = this.this$0.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), this.$playlists);
        }
        return Unit.INSTANCE;
    }
}
