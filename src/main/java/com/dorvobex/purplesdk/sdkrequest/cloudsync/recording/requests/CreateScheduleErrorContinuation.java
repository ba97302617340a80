/*
 * On resumption, invokeSuspend stores the incoming result and calls the create-schedule listener's
 * onSdkError again with this object, passing no error value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation state of the suspending onSdkError of the create-schedule callback. */
public final class CreateScheduleErrorContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public CreateScheduleRecordingListener owner;
    public final CreateScheduleRecordingListener callback;

    public CreateScheduleErrorContinuation(final CreateScheduleRecordingListener callback, final Continuation $completion) {
        super($completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // By the usual Kotlin coroutine convention, setting the sign bit flags a resumption, so
        // onSdkError reuses this continuation rather than building a fresh one.
        this.label |= Integer.MIN_VALUE;
        return callback.onSdkError(null, this);
    }
}
