/*
 * Coroutine body that reports a fixed "Invalid JSON response" error to the owning playlist
 * request. create makes a fresh instance bound to the same request for each run, invoke starts
 * that instance with Unit, and invokeSuspend completes in one step without suspending.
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

public final class InvalidJsonErrorHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    public InvalidJsonErrorHandler(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InvalidJsonErrorHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvalidJsonErrorHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with one, so no error is reported for
        // a failed start.
        ResultKt.throwOnFailure(result);
        // The reported error carries an empty Throwable and code 0.
        this.this$0.sendErrorResponse(new PSCloudError(new Throwable(), 0, "Invalid JSON response"));
        return Unit.INSTANCE;
    }
}
