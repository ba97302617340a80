/*
 * Chainable builder contract with listeners for an Integer response, a PSError and an untyped side
 * response. It also has setAsDefaultProfile, which takes no argument. Every method returns a
 * builder, so the calls can be chained.
 */
package com.dorvobex.purplesdk.sdkrequest.builders;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PSLoginRequestBuilder {
    @NonNull
    PSLoginRequestBuilder onResponse(@NonNull Function1<? super Integer, Unit> responseListener);

    @NonNull
    PSLoginRequestBuilder onError(@NonNull Function1<? super PSError, Unit> errorListener);

    @NonNull
    PSLoginRequestBuilder onSideResponse(@NonNull Function1<Object, Unit> sideResponseListener);

    @NonNull
    PSLoginRequestBuilder setAsDefaultProfile();
}
