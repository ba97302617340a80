/*
 * Reports success to the playlist request's listener with status 200 and a long id boxed as the
 * payload. invoke creates a fresh instance through create and runs its body at once; nothing in it
 * suspends.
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

public final class SendLongSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;
    /**
     * The id handed to the listener; for example, 42 reaches it as a Long, not as text.
     */
    public final long $id;

    public SendLongSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, long j, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$id = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same request and id, so each start reports the same value.
        return new SendLongSuccessCoroutine(this.this$0, this.$id, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SendLongSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs. With none set, nothing is reported and Unit is
        // returned.
        Function2 access$getHSuccessListener$p = this.this$0.hSuccessListener;
        if (access$getHSuccessListener$p != null) {
            access$getHSuccessListener$p.invoke(Boxing.boxInt(200), Boxing.boxLong(this.$id));
        }
        return Unit.INSTANCE;
    }
}
