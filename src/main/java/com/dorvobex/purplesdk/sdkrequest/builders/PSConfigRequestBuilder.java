/*
 * Chainable builder contract whose success listener receives a ConfigModel and whose error
 * listener receives a PSError. Four setters supply a Firebase app name, an app code, an
 * application id and a debug flag. Every method returns a builder, so listeners and setters can be
 * chained in a single expression.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSConfigRequestBuilder {
    @NonNull
    PSConfigRequestBuilder onResponse(@NonNull Function1<? super ConfigModel, Unit> responseListener);

    @NonNull
    PSConfigRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);

    @NonNull
    PSConfigRequestBuilder setFirebaseAppName(@NonNull String appName);

    @NonNull
    PSConfigRequestBuilder setAppCode(@NonNull String appCode);

    @NonNull
    PSConfigRequestBuilder setApplicationId(@NonNull String applicationId);

    @NonNull
    PSConfigRequestBuilder setIsDebug(boolean isDebug);
}
