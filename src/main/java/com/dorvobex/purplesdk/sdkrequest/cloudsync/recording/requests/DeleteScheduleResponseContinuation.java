/*
 * Lets the delete-schedule listener's suspending onSdkResponse resume: invokeSuspend saves the
 * incoming result and re-enters that method with this object instead of a response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkResponse of the delete-schedule callback. */
public final class DeleteScheduleResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DeleteScheduledRecordingListener owner;
    public Object response;
    public final DeleteScheduledRecordingListener callback;

    public DeleteScheduleResponseContinuation(final DeleteScheduledRecordingListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, the sign bit marks this call as a resumption,
        // so the callee reuses this continuation rather than allocating a fresh one.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkResponse(null, this);
    }
}
