package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import app.data.RecordingController;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/** Looks up the recording repository through the Koin container. */
public final class RecordingControllerProvider extends Lambda implements Function0 {
    public final PSRecordingRequest request;

    public RecordingControllerProvider(PSRecordingRequest psRecordingRequest) {
        super(0);
        request = psRecordingRequest;
    }

    @Override
    public final Object invoke() {
        final org.koin.core.component.KoinComponent component = request;
        // If the request implements KoinScopeComponent, the lookup goes through its b(); otherwise it uses the
        // container from getKoin(). Nothing is cached, so every call repeats the lookup.
        if (component instanceof KoinScopeComponent) {
            return (RecordingController) ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(RecordingController.class), null, null);
        }
        return (RecordingController) component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RecordingController.class), null, null);
    }
}
