/*
 * Coroutine body that tells the playlist request's success listener, with status 200 and the fixed
 * text "No cloud sync enabled", that the call finished without a cloud round trip. A missing
 * listener makes it a no-op, and with no suspension points it finishes in one step.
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

public final class NoSyncSuccessNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NoSyncSuccessNotifier(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    /**
     * Each run gets a new instance with the same request, and invoke creates one and runs it with
     * Unit.
     */
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoSyncSuccessNotifier(this.request, continuation);
    }

    @Override 
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((NoSyncSuccessNotifier) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs, not when the coroutine is built.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), "No cloud sync enabled");
        }
        return Unit.INSTANCE;
    }
}
