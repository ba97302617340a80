/*
 * Callback that receives a message string and forwards it, with the captured profile id, pin and
 * timestamp, to changeProfilePinLocalUserProfile on the login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentalPinChangeCallback extends Lambda implements Function1 {
    public final PMediaMCloudLoginRequest request;
    public final String newPin;
    public final PMediaMCloudConfiguration history;
    public final long timestamp;

    public ParentalPinChangeCallback(PMediaMCloudLoginRequest request, String newPin, PMediaMCloudConfiguration history, long timestamp) {
        super(1);
        this.request = request;
        this.newPin = newPin;
        this.history = history;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        // A null message throws here, before any local profile change is attempted.
        Intrinsics.checkNotNullParameter(it, "message");
        // The history's profileId addresses the profile; the captured pin is the new value.
        this.request.changeProfilePinLocalUserProfile(this.history.profileId, this.newPin, this.timestamp, it);
        return Unit.INSTANCE;
    }
}
