/*
 * Delivers a failure from inside a coroutine. invokeSuspend wraps the stored throwable in a
 * PSCloudError with code 0 and the throwable's message, and hands that to the request's
 * sendErrorResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * <p>Coroutine that reports an error via {@link PMediaMCloudPlaylistRequest#sendErrorResponse}.</p>
 */
public final class SendErrorResponseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest request;
    public final Throwable error;

    public SendErrorResponseCoroutine(PMediaMCloudPlaylistRequest request, Throwable error, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds a new instance holding the same request and throwable to the given completion.
        return new SendErrorResponseCoroutine(this.request, this.error, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendErrorResponseCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result itself holds a failure, that failure is rethrown instead of the
        // stored error being reported.
        ResultKt.throwOnFailure(result);
        // The code passed here is always 0. The message comes from getMessage and is null when the
        // throwable has none.
        this.request.sendErrorResponse(new PSCloudError(this.error, 0, this.error.getMessage()));
        return Unit.INSTANCE;
    }
}
