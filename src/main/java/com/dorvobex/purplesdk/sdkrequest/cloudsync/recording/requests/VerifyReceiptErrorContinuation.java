/*
 * On resumption, invokeSuspend keeps the incoming result and calls the verify-receipt listener's
 * onSdkError again with this object, passing no error.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkError of the verify-receipt callback. */
public final class VerifyReceiptErrorContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public VerifyRecordingReceiptListener owner;
    public final VerifyRecordingReceiptListener callback;

    public VerifyReceiptErrorContinuation(final VerifyRecordingReceiptListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, the sign bit flags a resumption, so onSdkError
        // reuses this continuation instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkError(null, this);
    }
}
