package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.callback.ResultListener;
import app.config.PMediaMCloudConfiguration;

import p30.l_2;
import p30.m_2;

import ww.l0_2;

/**
 * Listener for the update call. Success and failure both run the same local update from the
 * builder's payload, and the response itself is never read.
 */
public final class ParentalControlUpdateCallback implements ResultListener {
    final PMMParentalControlRequest request;
    final PMediaMCloudConfiguration builder;

    public ParentalControlUpdateCallback(PMMParentalControlRequest pMMParentalControlRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        this.request = pMMParentalControlRequest;
        this.builder = pMediaMCloudConfiguration;
    }

    @Override
    public void onSdkError(@l_2 Throwable t) {
        l0_2.p(t, "t");
        l0_2.p(t, "t");
        PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.request, this.builder);
    }

    @Override 
    public void onSdkResponse(@m_2 Object response) {
        PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.request, this.builder);
    }

    public void onSdkToken(@l_2 String bearerToken) {
        l0_2.p(bearerToken, "token");
    }
}
