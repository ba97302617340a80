/*
 * Deletes a user profile. When cloud sync is on, it goes through DeleteProfileCallback with the
 * profile id; otherwise it removes only the local profile, with an empty message. The callback
 * receives the request, base URL and timestamp. The local fallback also runs when sync is on but
 * the profile has no id.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PMediaMCloudConfiguration;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteProfileIfMissing extends Lambda<Unit> implements Function2<String, Number, Unit> {

    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;

    public DeleteProfileIfMissing(PMediaMCloudLoginRequest request, PMediaMCloudConfiguration profile) {
        super(2);
        this.profile = profile;
        this.request = request;
    }

    @Override
    public final Unit invoke(String baseUrl, Number timestamp) {
        // Unboxed before the base URL check, so a null timestamp throws NullPointerException
        // first.
        long timestampValue = timestamp.longValue();
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String profileId = profile.profileId;
            DeleteProfileCallback callback = new DeleteProfileCallback(request, baseUrl, timestampValue);
            Intrinsics.checkNotNullParameter(callback, "function");
            // Without a profile id only the local profile is removed
            if ((Unit) (profileId != null ? callback.invoke(profileId) : null) == null) {
                // Also reached if the callback returns null instead of Unit.
                request.deleteLocalUserProfile(profile.profileId, timestampValue, "");
            }
        }
        else request.deleteLocalUserProfile(profile.profileId, timestampValue, "");

        return Unit.INSTANCE;
    }
}
