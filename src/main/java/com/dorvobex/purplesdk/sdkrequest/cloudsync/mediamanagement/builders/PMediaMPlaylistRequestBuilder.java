/*
 * Chainable builder contract pairing a success listener that takes an Integer and an untyped
 * Object with an error listener that takes a PSCloudError; both return a builder.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface PMediaMPlaylistRequestBuilder {
    @NonNull
    PMediaMPlaylistRequestBuilder onSuccessResponse(@NonNull Function2<? super Integer, Object, Unit> successListener);

    @NonNull
    PMediaMPlaylistRequestBuilder onErrorResponse(@NonNull Function1<? super PSCloudError, Unit> errorListener);
}
