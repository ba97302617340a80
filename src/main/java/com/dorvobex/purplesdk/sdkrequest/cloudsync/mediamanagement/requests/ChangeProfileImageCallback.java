/*
 * Finishes a profile image change by passing the server's message to
 * changeProfileImageLocalUserProfile on the login request, together with the stored profile id,
 * image path and timestamp.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeProfileImageCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final PMediaMCloudConfiguration profile;
    public final String imagePath;
    public final PMediaMCloudLoginRequest request;
    /**
     * Passed through unchanged as the change time for the local update.
     */
    public final long timestamp;

    public ChangeProfileImageCallback(PMediaMCloudLoginRequest request, String imagePath, PMediaMCloudConfiguration profile, long timestamp) {
        super(1);
        this.request = request;
        this.imagePath = imagePath;
        this.profile = profile;
        this.timestamp = timestamp;
    }

    @Override
    public final Unit invoke(String message) {
        // The message must be non-null; an empty string is accepted and forwarded as it is.
        Intrinsics.checkNotNullParameter(message, "message");
        request.changeProfileImageLocalUserProfile(profile.profileId, imagePath, timestamp, message);
        return Unit.INSTANCE;
    }
}
