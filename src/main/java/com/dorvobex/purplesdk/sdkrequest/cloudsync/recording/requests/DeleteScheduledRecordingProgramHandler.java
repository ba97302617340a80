/*
 * Turns a recording id into a delete-schedule call. invoke checks the id, wraps the owning request
 * in a DeleteScheduledRecordingListener and launches a LoadSdkResponseFlow in the repository's
 * scope, so the result is reported through that listener, not returned.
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
import app.data.LoadSdkResponseFlow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteScheduledRecordingProgramHandler extends Lambda implements Function1 {
    public final PSRecordingRequest request;

    public DeleteScheduledRecordingProgramHandler(PSRecordingRequest psRecordingRequest) {
        // Arity 1 matches the single recording-id argument that invoke takes.
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        final String s = (String) p0;
        // A null id throws here, before the repository is fetched from the request.
        Intrinsics.checkNotNullParameter(s, "recordingId");
        final RecordingController repository = request.getPsRecordingApiRepository();
        final DeleteScheduledRecordingListener callback = new DeleteScheduledRecordingListener(request);
        // Runs the request in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new LoadSdkResponseFlow(repository, s, callback).invoke(continuation));
        // Returns once the coroutine is scheduled; the delete may still be in flight.
        return Unit.INSTANCE;
    }
}
