/*
 * Renames a profile, going through the cloud first when cloud sync is on. invoke builds a
 * RenameProfileAction for the new name. When sync is on and the configuration has a profile id, it
 * runs a RenameProfileLambda for that id with the base URL and the action. In every other case it
 * calls the action directly with an empty string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.PMediaMCloudConfiguration;

/**
 * <p>Lambda that coordinates renaming a profile, optionally updating cloud storage before completing locally.</p>
 *
 * @property request the login request handler used for cloud operations
 * @property profile the profile configuration to update
 */
public final class UpdateProfileNameLambda extends Lambda implements Function3 {
    public final PMediaMCloudLoginRequest request;
    public final PMediaMCloudConfiguration profile;

    public UpdateProfileNameLambda(PMediaMCloudLoginRequest request, PMediaMCloudConfiguration profile) {
        super(3);
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String baseUrl = (String) o;
        // The second argument may be any Number and is narrowed to a long start time, which goes
        // to the rename action.
        long startTime = ((Number) o1).longValue();
        String profileName = (String) o2;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(profileName, "profileName");
        RenameProfileAction renameCallback = new RenameProfileAction(request, profileName, profile, startTime);
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String profileId = profile.profileId;
            RenameProfileLambda renameProfileLambda = new RenameProfileLambda(profileName, request, baseUrl, renameCallback);
            Intrinsics.checkNotNullParameter(renameProfileLambda, "function");
            // With no profile id the cloud rename is skipped and result stays null, which sends
            // control to the direct call below.
            Object result = profileId != null ? renameProfileLambda.invoke(profileId) : null;
            if ((Unit) result == null) {
                // Reached only when no cloud rename ran. This is the same empty-string call that
                // is used when sync is off.
                renameCallback.invoke("");
            }
        } else {
            renameCallback.invoke("");
        }
        return Unit.INSTANCE;
    }
}
