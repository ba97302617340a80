package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Called with a message string. It passes the captured profileId, the history's profileId, the
 * timestamp and the message to changeProfilePinLocalUserProfile.
 */
public final class ParentalPinChangeCallback extends Lambda implements Function1 {
    public final PMediaMCloudLoginRequest request;
    public final String profileId;
    public final PMediaMCloudConfiguration history;
    public final long timestamp;

    public ParentalPinChangeCallback(PMediaMCloudLoginRequest request, String profileId, PMediaMCloudConfiguration history, long timestamp) {
        super(1);
        this.request = request;
        this.profileId = profileId;
        this.history = history;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        // A null message throws here, naming "message", before the request is touched.
        Intrinsics.checkNotNullParameter(it, "message");
        // The captured profileId comes first and the history's profileId second; swapping them
        // changes which profile is addressed.
        this.request.changeProfilePinLocalUserProfile(this.profileId, this.history.profileId, this.timestamp, it);
        return Unit.INSTANCE;
    }
}
