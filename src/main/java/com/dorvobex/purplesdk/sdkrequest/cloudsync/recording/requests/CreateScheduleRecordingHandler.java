package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import b00.i_2;

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;

import kotlin.jvm.functions.Function1;

import app.data.RecordingController;
import app.data.RecordingScheduleBlock;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

public final class CreateScheduleRecordingHandler extends n0_2 implements Function1 {
    public final PSRecordingRequest request;

    public CreateScheduleRecordingHandler(PSRecordingRequest psRecordingRequest) {
        super(1);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke(final Object p0) {
        // An argument that is not a RecordingScheduleReq fails here with a ClassCastException.
        final RecordingScheduleReq recordingScheduleReq = (RecordingScheduleReq) p0;
        l0_2.p(recordingScheduleReq, "recordingScheduleReq");
        final RecordingController repository = request.getPsRecordingApiRepository();
        // Each call gets its own callback bound to this request.
        final PSRecordingRequest$createScheduleRecording$1$1 callback = new PSRecordingRequest$createScheduleRecording$1$1(request);
        // Runs the request in the repository's coroutine scope
        i_2.e(repository.scope, null, null, new RecordingScheduleBlock(repository, recordingScheduleReq, callback, null), 3, null);
        // This returns before the request completes, so the outcome arrives only through the
        // callback.
        return y2_2.a;
    }
}
