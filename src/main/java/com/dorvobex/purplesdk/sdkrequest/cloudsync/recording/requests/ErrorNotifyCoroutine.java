package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers a PSCloudError to the request's error listener as a coroutine body. create copies the
 * captured request and error into a fresh instance for each completion, invoke runs that instance
 * at once with Unit, and invokeSuspend completes in a single step because it has no suspension
 * point.
 */
public final class ErrorNotifyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSCloudError $error;
    public final PSRecordingRequest request;

    public ErrorNotifyCoroutine(final PSRecordingRequest psRecordingRequest, final PSCloudError psCloudError, final Continuation completion) {
        super(2, completion);
        request = psRecordingRequest;
        $error = psCloudError;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ErrorNotifyCoroutine(request, $error, completion);
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
        return ((ErrorNotifyCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine starts with a failed result, this rethrows it, and the listener is
        // never called.
        ResultKt.throwOnFailure($result);
        // The listener is read when the body runs, not when the coroutine is built, so a listener
        // set in between is the one used.
        final Function1 hErrorListener = this.request.hErrorListener;
        final PSCloudError psCloudError = this.$error;
        Intrinsics.checkNotNullParameter(psCloudError, "psCloudError");
        // If no listener is registered, the error is dropped without any signal.
        if (hErrorListener != null) {
            hErrorListener.invoke(psCloudError);
        }
        return Unit.INSTANCE;
    }
}
