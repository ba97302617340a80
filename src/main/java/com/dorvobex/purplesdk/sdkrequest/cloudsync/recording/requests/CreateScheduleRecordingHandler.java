/*
 * Turns a RecordingScheduleReq into a create-schedule call. invoke checks the request, wraps the
 * owning PSRecordingRequest in a CreateScheduleRecordingListener and launches a
 * RecordingScheduleBlock in the repository's scope; unlike the other handlers, it hands that block
 * both the scope and the continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;

import kotlin.jvm.functions.Function1;

import app.data.RecordingController;
import app.data.RecordingScheduleBlock;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateScheduleRecordingHandler extends Lambda implements Function1 {
    public final PSRecordingRequest request;

    public CreateScheduleRecordingHandler(PSRecordingRequest psRecordingRequest) {
        // Arity 1 matches the single schedule-request argument that invoke takes.
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        final RecordingScheduleReq recordingScheduleReq = (RecordingScheduleReq) p0;
        // A null schedule request throws here, so no coroutine is ever launched for it.
        Intrinsics.checkNotNullParameter(recordingScheduleReq, "recordingScheduleReq");
        final RecordingController repository = request.getPsRecordingApiRepository();
        final CreateScheduleRecordingListener callback = new CreateScheduleRecordingListener(request);
        // Runs the request in the repository's coroutine scope
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new RecordingScheduleBlock(repository, recordingScheduleReq, callback).invoke(scope, continuation));
        // Returns before the schedule is created; success or failure reaches only the listener
        // built above.
        return Unit.INSTANCE;
    }
}
