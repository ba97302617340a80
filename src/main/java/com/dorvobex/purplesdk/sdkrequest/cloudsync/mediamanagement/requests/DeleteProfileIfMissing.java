package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PMediaMCloudConfiguration;

import kotlin.jvm.functions.Function2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Deletes a profile, through the cloud when cloud sync is on and otherwise only locally.
 */
public final class DeleteProfileIfMissing extends n0_2 implements Function2<String, Number, y2_2> {

    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;

    public DeleteProfileIfMissing(PMediaMCloudLoginRequest request, PMediaMCloudConfiguration profile) {
        super(2);
        this.profile = profile;
        this.request = request;
    }

    @Override
    public final y2_2 invoke(String baseUrl, Number timestamp) {
        // The timestamp is unboxed before the other checks, so a null timestamp fails here first;
        // fractional values are truncated.
        long timestampValue = timestamp.longValue();
        l0_2.p(baseUrl, "baseUrl");
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String profileId = profile.profileId;
            DeleteProfileCallback callback = new DeleteProfileCallback(request, baseUrl, timestampValue);
            l0_2.p(callback, "function");
            // Without a profile id only the local profile is removed
            if ((y2_2) (profileId != null ? callback.invoke(profileId) : null) == null) {
                request.deleteLocalUserProfile(profile.profileId, timestampValue, "");
            }
        }
        else request.deleteLocalUserProfile(profile.profileId, timestampValue, "");

        return y2_2.a;
    }
}
