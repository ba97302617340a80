/*
 * Changes a profile's image, going through the cloud first when cloud sync is on. invoke builds a
 * ChangeProfileImageCallback for the new image. When sync is on and the configuration has a
 * profile id, it passes a one-entry parameter map and that callback to a
 * ProfileImageUploadCallback for the id. In every other case it calls the change callback directly
 * with an empty string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.PMediaMCloudConfiguration;

/**
 * <p>Lambda that coordinates uploading a new profile image, falling back gracefully when cloud sync is off.</p>
 *
 * @property request the login request handler used for cloud operations
 * @property profile the profile configuration to update
 */
public final class UpdateProfileImageLambda extends Lambda implements Function3 {
    public final PMediaMCloudLoginRequest request;
    public final PMediaMCloudConfiguration profile;

    public UpdateProfileImageLambda(PMediaMCloudLoginRequest request, PMediaMCloudConfiguration profile) {
        super(3);
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String baseUrl = (String) o;
        // The second argument may be any Number and is narrowed to a long start time, which goes
        // to the change callback.
        long startTime = ((Number) o1).longValue();
        String newImage = (String) o2;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(newImage, "newImage");
        ChangeProfileImageCallback changeCallback = new ChangeProfileImageCallback(request, newImage, profile, startTime);
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            // The map has the single key new_profile_image. For example, "b.png" gives
            // {new_profile_image=b.png}.
            Map imageParams = MapsKt.mapOf(TuplesKt.to("new_profile_image", newImage));
            String profileId = profile.profileId;
            ProfileImageUploadCallback uploadCallback = new ProfileImageUploadCallback(request, baseUrl, imageParams, changeCallback);
            Intrinsics.checkNotNullParameter(uploadCallback, "function");
            // With no profile id the upload is skipped and result stays null, which sends control
            // to the direct change call below.
            Object result = profileId != null ? uploadCallback.invoke(profileId) : null;
            if ((Unit) result == null) {
                // Reached only when no upload ran. This is the same empty-string call that is used
                // when sync is off.
                changeCallback.invoke("");
            }
        } else {
            changeCallback.invoke("");
        }
        return Unit.INSTANCE;
    }
}
