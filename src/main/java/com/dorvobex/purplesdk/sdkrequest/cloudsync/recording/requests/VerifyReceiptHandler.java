/*
 * Turns a VerifyReceiptReq into a receipt-verification call. invoke checks the request, wraps the
 * owning PSRecordingRequest in a VerifyRecordingReceiptListener and launches a
 * VerifyReceiptCoroutine in the repository's scope, so the verdict reaches the listener, not the
 * caller.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq;

import kotlin.jvm.functions.Function1;

import app.data.RecordingController;
import app.data.VerifyReceiptCoroutine;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerifyReceiptHandler extends Lambda implements Function1 {
    public final PSRecordingRequest request;

    /**
     * Arity 1 matches the single receipt-request argument that invoke takes.
     */
    public VerifyReceiptHandler(PSRecordingRequest psRecordingRequest) {
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        final VerifyReceiptReq verifyReceiptReq = (VerifyReceiptReq) p0;
        // A null receipt request throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(verifyReceiptReq, "verifyReceiptReq");
        final RecordingController repository = request.getPsRecordingApiRepository();
        final VerifyRecordingReceiptListener callback = new VerifyRecordingReceiptListener(request);
        // Runs the request in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new VerifyReceiptCoroutine(repository, verifyReceiptReq, callback).run(continuation));
        // Returns once the coroutine is scheduled; verification may still be running.
        return Unit.INSTANCE;
    }
}
