/*
 * Chainable builder contract with a two-argument success listener, taking an Integer and an
 * untyped Object, and an error listener taking a PSCloudError; both return a builder.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PMMParentalControlRequestBuilder {
    @NonNull
    PMMParentalControlRequestBuilder onSuccessResponse(@NonNull Function2<? super Integer, Object, Unit> successListener);

    @NonNull
    PMMParentalControlRequestBuilder onErrorResponse(@NonNull Function1<? super PSCloudError, Unit> errorListener);

}
