/*
 * Coroutine body that reports a completed playlist action to the owning playlist request's success
 * listener, with status 200 and the Unit payload captured at construction. create rebinds the
 * request and payload to a new continuation for each run, and invokeSuspend runs in one step
 * without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyPlaylistSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PUPlaylistRequest this$0;
    public final Unit $response;

    public NotifyPlaylistSuccessCoroutine(PUPlaylistRequest pUPlaylistRequest, Unit response, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pUPlaylistRequest;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotifyPlaylistSuccessCoroutine(this.this$0, this.$response, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyPlaylistSuccessCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown here, before the listener is touched.
        ResultKt.throwOnFailure(result);
        // Read at run time; a null listener means the success is skipped without any report.
        Function2 listener = this.this$0.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), this.$response);
        }
        return Unit.INSTANCE;
    }
}
