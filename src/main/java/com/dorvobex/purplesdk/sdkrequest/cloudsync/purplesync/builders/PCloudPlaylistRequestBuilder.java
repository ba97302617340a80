package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Handler setup for a playlist request. Each method registers one callback and returns a
 * PCloudPlaylistRequestBuilder for chaining; errors arrive as PSCloudError, and success arrives as
 * an Integer and an untyped Object.
 */
public interface PCloudPlaylistRequestBuilder {
    @NotNull
    PCloudPlaylistRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> function1);

    @NotNull
    PCloudPlaylistRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> function2);
}
