/*
 * Turns a recording id into a cancel-schedule call. invoke checks the id, wraps the owning request
 * in a CancelScheduleRecordingListener and launches a RepositoryFlowCollector in the repository's
 * scope, so the outcome goes to that listener rather than back to the caller.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import app.data.RecordingController;
import app.data.RepositoryFlowCollector;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelScheduleRecordingHandler extends Lambda implements Function1 {
    public final PSRecordingRequest request;

    public CancelScheduleRecordingHandler(PSRecordingRequest psRecordingRequest) {
        // Arity 1 matches the single recording-id argument that invoke takes.
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        final String s = (String) p0;
        // A null id throws here, before any repository lookup or coroutine launch happens.
        Intrinsics.checkNotNullParameter(s, "recordingId");
        final RecordingController repository = request.getPsRecordingApiRepository();
        final CancelScheduleRecordingListener callback = new CancelScheduleRecordingListener(request);
        // Runs the request in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new RepositoryFlowCollector(repository, s, callback).run(continuation));
        // Returns as soon as the coroutine is scheduled; the cancel call has not finished at this
        // point.
        return Unit.INSTANCE;
    }
}
