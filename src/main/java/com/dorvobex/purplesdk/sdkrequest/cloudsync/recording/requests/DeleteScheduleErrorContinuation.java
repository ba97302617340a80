/*
 * Lets the delete-schedule listener's suspending onSdkError resume: invokeSuspend keeps the
 * incoming result and calls that method again with this object, passing no error.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkError of the delete-schedule callback. */
public final class DeleteScheduleErrorContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public DeleteScheduledRecordingListener owner;
    public final DeleteScheduledRecordingListener callback;

    public DeleteScheduleErrorContinuation(final DeleteScheduledRecordingListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, setting the sign bit marks a resumption, so
        // onSdkError reuses this object rather than creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkError(null, this);
    }
}
