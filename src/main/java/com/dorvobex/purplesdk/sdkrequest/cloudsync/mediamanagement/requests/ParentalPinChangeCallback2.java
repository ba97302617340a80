/*
 * Callback that receives a message string and passes it, with the configuration's profile id, the
 * new parental pin and the timestamp, to changeProfileParentalPinLocalUserProfile.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentalPinChangeCallback2 extends Lambda implements Function1 {
    public final PMediaMCloudLoginRequest request;
    public final String newParentalPin;
    public final PMediaMCloudConfiguration history;
    public final long timestamp;

    public ParentalPinChangeCallback2(PMediaMCloudLoginRequest request, String newParentalPin, PMediaMCloudConfiguration history, long timestamp) {
        super(1);
        this.request = request;
        this.newParentalPin = newParentalPin;
        this.history = history;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        // A null message is rejected with an exception before the local update runs.
        Intrinsics.checkNotNullParameter(it, "message");
        // The profile id is read from the configuration at call time, not copied at construction.
        this.request.changeProfileParentalPinLocalUserProfile(this.history.profileId, this.newParentalPin, this.timestamp, it);
        return Unit.INSTANCE;
    }
}
