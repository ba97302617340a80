package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Delivers a response to the request's success listener inside a coroutine. create rebuilds the
 * lambda around the same request and response for each new completion, and invoke starts it
 * immediately with Unit.
 */
public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object $response;
    public final PSRecordingRequest request;

    public SuccessNotifyCoroutine(final PSRecordingRequest psRecordingRequest, final Object any, final Continuation completion) {
        super(2, completion);
        request = psRecordingRequest;
        $response = any;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new SuccessNotifyCoroutine(request, $response, completion);
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
        return ((SuccessNotifyCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is rethrown here, and the listener is skipped.
        ResultKt.throwOnFailure($result);
        final Function2 hSuccessListener = this.request.hSuccessListener;
        final Object response = this.$response;
        // With no listener the response is discarded; the response itself is not null-checked, so
        // null can reach the listener.
        if (hSuccessListener != null) {
            // The status passed is always 200, whatever the response contains.
            hSuccessListener.invoke(200, response);
        }
        return Unit.INSTANCE;
    }
}
