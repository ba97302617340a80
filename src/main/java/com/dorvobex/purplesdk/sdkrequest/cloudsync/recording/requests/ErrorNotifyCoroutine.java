package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import iw.d_2;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

import ww.l0_2;

public final class ErrorNotifyCoroutine extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final PSCloudError $error;
    public final PSRecordingRequest request;

    public ErrorNotifyCoroutine(final PSRecordingRequest psRecordingRequest, final PSCloudError psCloudError, final Continuation completion) {
        super(2, completion);
        request = psRecordingRequest;
        $error = psCloudError;
    }

    @Override
    public final Continuation<y2_2> create(final Object value, final Continuation<?> completion) {
        return new ErrorNotifyCoroutine(request, $error, completion);
    }

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super y2_2> p2) {
        // Creates a new instance and runs it at once.
        return ((ErrorNotifyCoroutine) create(p1, p2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        d_2.l();
        l1_2.n($result);
        // The listener is read when the coroutine runs, not when it is created, so a listener set
        // in between is used.
        final Function1 hErrorListener = this.request.hErrorListener;
        final PSCloudError psCloudError = this.$error;
        l0_2.p(psCloudError, "psCloudError");
        // When no error listener is set, the error is dropped without any report.
        if (hErrorListener != null) {
            hErrorListener.invoke(psCloudError);
        }
        return y2_2.a;
    }
}
