/*
 * Lets the fetch-scheduled listener's suspending onSdkError resume: invokeSuspend stores the
 * incoming result and calls that method again with this object, passing no error value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkError of the fetch-scheduled-program callback. */
public final class FetchScheduledProgramErrorContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public FetchScheduledRecordingListener owner;
    public final FetchScheduledRecordingListener callback;

    public FetchScheduledProgramErrorContinuation(final FetchScheduledRecordingListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, setting the sign bit marks a resumption, so
        // onSdkError reuses this object instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkError(null, this);
    }
}
