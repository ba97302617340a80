/*
 * Callback that completes a profile rename locally. It captures the owning login request, the
 * profile id, the configuration holding the profile name and a timestamp. When invoked with a
 * message, it passes all of them to renameLocalUserProfile.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RenameProfileAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final PMediaMCloudConfiguration $profile;
    public final String $profileId;
    public final long $timestamp;
    public final PMediaMCloudLoginRequest this$0;

    public RenameProfileAction(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, String profileId, PMediaMCloudConfiguration pMediaMCloudConfiguration, long timestamp) {
        super(1);
        this.this$0 = pMediaMCloudLoginRequest;
        this.$profileId = profileId;
        this.$profile = pMediaMCloudConfiguration;
        this.$timestamp = timestamp;
    }

    @Override
    public final Unit invoke(String message) {
        // profileName is read from the configuration when the action is invoked, not when it is
        // built.
        this.this$0.renameLocalUserProfile(this.$profileId, this.$profile.profileName, this.$timestamp, message);
        return Unit.INSTANCE;
    }
}
