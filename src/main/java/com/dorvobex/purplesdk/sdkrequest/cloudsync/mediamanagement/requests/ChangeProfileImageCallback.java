package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.jvm.functions.Function1;

import app.config.PMediaMCloudConfiguration;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Applies an image change to the local profile, passing the given message through. profileId is
 * read from profile when invoke runs.
 */
public final class ChangeProfileImageCallback extends n0_2 implements Function1<String, y2_2> {

    public final PMediaMCloudConfiguration profile;
    public final String imagePath;
    public final PMediaMCloudLoginRequest request;
    public final long timestamp;

    public ChangeProfileImageCallback(PMediaMCloudLoginRequest request, String imagePath, PMediaMCloudConfiguration profile, long timestamp) {
        super(1);
        this.request = request;
        this.imagePath = imagePath;
        this.profile = profile;
        this.timestamp = timestamp;
    }

    @Override
    public final y2_2 invoke(String message) {
        l0_2.p(message, "message");
        request.changeProfileImageLocalUserProfile(imagePath, profile.profileId, timestamp, message);
        return y2_2.a;
    }
}
