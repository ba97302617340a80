/*
 * Lets the create-schedule listener's suspending onSdkResponse resume: invokeSuspend saves the
 * incoming result and calls that method again with this object in place of a response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkResponse of the create-schedule callback. */
public final class CreateScheduleResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CreateScheduleRecordingListener owner;
    public Object response;
    public final CreateScheduleRecordingListener callback;

    public CreateScheduleResponseContinuation(final CreateScheduleRecordingListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, the sign bit tells the callee this is a
        // resumption, so it reuses this continuation instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkResponse(null, this);
    }
}
