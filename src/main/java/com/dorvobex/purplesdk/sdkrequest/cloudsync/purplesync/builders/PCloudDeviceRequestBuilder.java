package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Handler setup for a device request. Each method registers one callback and returns a
 * PCloudDeviceRequestBuilder so calls can be chained; the success handler receives an Integer and
 * an untyped payload.
 */
public interface PCloudDeviceRequestBuilder {
    @NotNull
    PCloudDeviceRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> function1);

    @NotNull
    PCloudDeviceRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> function2);
}
