/*
 * Reports a plain success from inside a coroutine. invokeSuspend reads the request's success
 * listener and, if one is set, calls it with 200 and an empty message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * <p>Coroutine that invokes the request's success listener with code 200 and an empty message when it is set.</p>
 */
public final class NotifySuccessListenerCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NotifySuccessListenerCoroutine(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds a new instance holding the same request to the given completion.
        return new NotifySuccessListenerCoroutine(this.request, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifySuccessListenerCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption is rethrown here, and no listener is called.
        ResultKt.throwOnFailure(result);
        // The listener is read when the body runs, not when the coroutine is created. Whatever
        // listener is set at that moment is the one called, and if none is set the body does
        // nothing.
        Function2 listener = this.request.hSuccessListener;
        if (listener != null) {
            // 200 is boxed to an Integer because the listener is a raw two-argument function.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
