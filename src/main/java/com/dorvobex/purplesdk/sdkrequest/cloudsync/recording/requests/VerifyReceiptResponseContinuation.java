/*
 * Lets the verify-receipt listener's suspending onSdkResponse resume: invokeSuspend saves the
 * incoming result and calls that method again with this object instead of a response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkResponse of the verify-receipt callback. */
public final class VerifyReceiptResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public VerifyRecordingReceiptListener owner;
    public Object response;
    public final VerifyRecordingReceiptListener callback;

    public VerifyReceiptResponseContinuation(final VerifyRecordingReceiptListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, setting the sign bit marks a resumption, so
        // the callee reuses this continuation rather than allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkResponse(null, this);
    }
}
