package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Handler setup for a login request. Each method registers one callback and returns a
 * PCloudLoginRequestBuilder for chaining; errors arrive as PSCloudError, and success arrives as an
 * Integer and a String.
 */
public interface PCloudLoginRequestBuilder {
    @NotNull
    PCloudLoginRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> function1);

    @NotNull
    PCloudLoginRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, ? super String, Unit> function2);
}
