package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import b00.i_2;

import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq;

import kotlin.jvm.functions.Function1;

import app.data.RecordingController;
import app.data.VerifyReceiptCoroutine;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class VerifyReceiptHandler extends n0_2 implements Function1 {
    public final PSRecordingRequest request;

    public VerifyReceiptHandler(PSRecordingRequest psRecordingRequest) {
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        // An argument that is not a VerifyReceiptReq fails here with a ClassCastException.
        final VerifyReceiptReq verifyReceiptReq = (VerifyReceiptReq) p0;
        l0_2.p(verifyReceiptReq, "verifyReceiptReq");
        final RecordingController repository = request.getPsRecordingApiRepository();
        // A new callback is built on every call and bound to this request.
        final PSRecordingRequest$verifyReceipt$1$1 callback = new PSRecordingRequest$verifyReceipt$1$1(request);
        // Runs the request in the repository's coroutine scope
        i_2.e(repository.scope, null, null, new VerifyReceiptCoroutine(repository, verifyReceiptReq, callback, null), 3, null);
        // This returns while the request is still running; the result comes only through the
        // callback.
        return y2_2.a;
    }
}
