package com.talnevex.sdk.api;

import com.talnevex.sdk.model.TelemetryInputModel;
import com.talnevex.sdk.model.TelemetryPingData;
import com.talnevex.sdk.model.TelemetryPingInputModel;

import kotlin.Result;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK's telemetry endpoints; like ISdkApi, calls block and failures come back in the Result.
 */
public interface ITelemetryApi {

    /** telemetry/ping: an activity ping; the answer holds the seconds until the next one. */
    Result<TelemetryPingData> sendPing(@NotNull String source, @NotNull TelemetryPingInputModel model);

    /** telemetry: one telemetry event. */
    Result<Unit> sendTelemetry(@NotNull String source, @NotNull TelemetryInputModel model);
}
