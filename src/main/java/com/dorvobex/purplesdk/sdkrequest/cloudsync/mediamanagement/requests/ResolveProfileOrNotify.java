/*
 * Finishes a playlist step by either fetching favourites for the current profile or reporting
 * success straight away. When cloud sync is on and the app is purchased, a profile id taken from
 * psData goes to FetchAllFavProfileHandler along with the base URL. In every other case the
 * success listener gets status 200 and an empty string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResolveProfileOrNotify extends Lambda<Unit> implements Function1<String, Unit> {

    public final PMediaMCloudPlaylistRequest request;

    public ResolveProfileOrNotify(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(1);
        request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Unit invoke(String baseUrl) {
        Integer code = 200;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        if (PurpleSDK.Companion.isCloudSyncOn() && PurpleSDK.Companion.isPurchased()) {
            UserProfileModel userProfile = request.getPsData().profile;

            String profileId = null;
            if (userProfile != null) {
                profileId = userProfile.getProfileId();
            }

            FetchAllFavProfileHandler handler = new FetchAllFavProfileHandler(request, baseUrl);
            Intrinsics.checkNotNullParameter(handler, "function");
            // With no profile, or a profile without an id, the handler is skipped and result stays
            // null.
            Unit result = (Unit) (profileId != null ? handler.invoke(profileId) : null);
            if (result == null) {
                Function2 successListener = request.hSuccessListener;
                if (successListener == null) {
                    // Returns null, not Unit, when nothing could be reported.
                    return null;
                }
                successListener.invoke(code, "");
                result = Unit.INSTANCE;
            }
            return result;
        }
        // For example, a call with sync off, or with sync on but no purchase, reaches this point
        // and reports 200 with an empty message.
        Function2 successListener = request.hSuccessListener;
        if (successListener != null) {
            successListener.invoke(code, "");
            return Unit.INSTANCE;
        }
        return null;
    }
}
