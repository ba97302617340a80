package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import app.data.RecordingController;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/** Looks up the recording repository through the Koin container. */
public final class RecordingControllerProvider extends n0_2 implements a_2 {
    public final PSRecordingRequest request;

    public RecordingControllerProvider(PSRecordingRequest psRecordingRequest) {
        super(0);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke() {
        final u40.a_2 component = request;
        // If the request implements c_2, the lookup goes through its b(); otherwise it uses the
        // container from getKoin(). Nothing is cached, so every call repeats the lookup.
        if (component instanceof c_2) {
            return (RecordingController) ((c_2) component).b().l(l1_2.d(RecordingController.class), null, null);
        }
        return (RecordingController) component.getKoin().L().h().l(l1_2.d(RecordingController.class), null, null);
    }
}
