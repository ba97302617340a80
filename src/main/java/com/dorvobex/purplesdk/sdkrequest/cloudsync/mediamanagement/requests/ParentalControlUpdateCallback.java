/*
 * Completes a cloud update of a parental control by starting the request's local update with the
 * same configuration, on both failure and success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import app.config.PMediaMCloudConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ParentalControlUpdateCallback implements ResultListener {
    final PMMParentalControlRequest request;
    final PMediaMCloudConfiguration builder;

    public ParentalControlUpdateCallback(PMMParentalControlRequest pMMParentalControlRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        this.request = pMMParentalControlRequest;
        this.builder = pMediaMCloudConfiguration;
    }

    /**
     * The local update runs even when the cloud call fails, so the local copy can differ from the
     * cloud after an error.
     */
    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(t, "t");
        PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.request, this.builder);
    }

    /**
     * The response content is not inspected.
     */
    @Override 
    public void onSdkResponse(@Nullable Object response) {
        PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.request, this.builder);
    }

    /**
     * Token updates are ignored.
     */
    public void onSdkToken(@NotNull String bearerToken) {
        Intrinsics.checkNotNullParameter(bearerToken, "token");
    }
}
