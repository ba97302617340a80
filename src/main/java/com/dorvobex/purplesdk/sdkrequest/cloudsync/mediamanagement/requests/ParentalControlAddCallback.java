package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.callback.ResultListener;
import app.config.PMediaMCloudConfiguration;

import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;

import p30.l_2;
import p30.m_2;

import ww.l0_2;

/**
 * Listener for the add call. Both error and a model response lead to a local insert.
 */
public final class ParentalControlAddCallback implements ResultListener {
    final PMMParentalControlRequest request;
    final PMediaMCloudConfiguration builder;

    public ParentalControlAddCallback(PMMParentalControlRequest pMMParentalControlRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        this.request = pMMParentalControlRequest;
        this.builder = pMediaMCloudConfiguration;
    }

    /**
     * On failure the local insert still runs, with a null model.
     */
    @Override
    public void onSdkError(@l_2 Throwable t) {
        l0_2.p(t, "t");
        l0_2.p(t, "t");
        PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.request, this.builder, null);
    }

    /**
     * A response that is not a ParentalControlModel, including null, triggers no insert at all.
     */
    @Override
    public void onSdkResponse(@m_2 Object response) {
        if (response instanceof ParentalControlModel) {
            PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.request, this.builder, (ParentalControlModel) response);
        }
    }

    public void onSdkToken(@l_2 String bearerToken) {
        l0_2.p(bearerToken, "token");
    }
}
