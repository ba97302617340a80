/*
 * Chainable builder contract: the success listener gets an Integer and an untyped Object, the
 * error listener gets a PSCloudError, and each call returns a builder.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PMediaMLoginRequestBuilder {
    @NonNull
    PMediaMLoginRequestBuilder onSuccessResponse(@NonNull Function2<? super Integer, Object, Unit> successListener);

    @NonNull
    PMediaMLoginRequestBuilder onErrorResponse(@NonNull Function1<? super PSCloudError, Unit> errorListener);

}
