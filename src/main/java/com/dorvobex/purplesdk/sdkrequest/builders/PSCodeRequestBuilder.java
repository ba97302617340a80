/*
 * Chainable builder contract that takes a listener for an untyped Object result and one for a
 * PSError; each call returns a builder for further chaining.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSCodeRequestBuilder {
    @NonNull
    PSCodeRequestBuilder onResponse(@NonNull Function1<Object, Unit> responseListener);

    @NonNull
    PSCodeRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);
}
