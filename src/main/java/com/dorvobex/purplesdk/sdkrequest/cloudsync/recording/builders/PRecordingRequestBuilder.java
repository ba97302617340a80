/*
 * Declares fluent hooks for a recording request: a success callback taking an integer status and
 * an untyped payload, and an error callback taking a PSCloudError; each setter returns the builder
 * so calls chain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface PRecordingRequestBuilder {

    @NotNull
    PRecordingRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> success);

    @NotNull
    PRecordingRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> error);

}
