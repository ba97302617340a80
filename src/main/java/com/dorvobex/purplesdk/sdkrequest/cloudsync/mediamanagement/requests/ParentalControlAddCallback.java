/*
 * Receives the result of a cloud add of a parental control and hands it to the request's local
 * insert, which runs on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;
import app.config.PMediaMCloudConfiguration;

import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ParentalControlAddCallback implements ResultListener {
    final PMMParentalControlRequest request;
    final PMediaMCloudConfiguration builder;

    public ParentalControlAddCallback(PMMParentalControlRequest pMMParentalControlRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        this.request = pMMParentalControlRequest;
        this.builder = pMediaMCloudConfiguration;
    }

    /**
     * A failed cloud call still triggers the local insert, passing null as the model.
     */
    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(t, "t");
        PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.request, this.builder, null);
    }

    /**
     * Only a ParentalControlModel response triggers the insert. A null response or any other type
     * ends here, with no insert and no listener call from this class.
     */
    @Override
    public void onSdkResponse(@Nullable Object response) {
        if (response instanceof ParentalControlModel) {
            PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.request, this.builder, (ParentalControlModel) response);
        }
    }

    /**
     * Token updates are not used by this listener.
     */
    public void onSdkToken(@NotNull String bearerToken) {
        Intrinsics.checkNotNullParameter(bearerToken, "token");
    }
}
