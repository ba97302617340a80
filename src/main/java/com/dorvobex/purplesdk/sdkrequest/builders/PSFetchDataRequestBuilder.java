/*
 * Chainable builder contract: one listener receives an Integer result and one receives a PSError,
 * and both methods return a builder for chaining.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSFetchDataRequestBuilder {
    @NonNull
    PSFetchDataRequestBuilder onResponse(@NonNull Function1<? super Integer, Unit> responseListener);

    @NonNull
    PSFetchDataRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);
}
