/*
 * Chainable builder contract: callers attach a listener for an Integer result and one for a
 * PSError, and each method returns a builder for the next call.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSAuthRequestBuilder {
    @NonNull
    PSAuthRequestBuilder onResponse(@NonNull Function1<? super Integer, Unit> responseListener);

    @NonNull
    PSAuthRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);
}
