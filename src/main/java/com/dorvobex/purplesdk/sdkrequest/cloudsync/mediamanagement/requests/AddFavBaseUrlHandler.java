/*
 * Adds a favourite from a base URL, content type, content id and content URL, choosing between a
 * profile-scoped cloud call and a local-only update. With cloud sync on and a profile id in the
 * playlist request's session data, it hands the work to AddFavouriteCallback. With no profile id,
 * a null result from that callback, or sync off, it calls the request's local update with the
 * shared configuration instead. It returns Unit in every branch.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.PMediaMCloudConfiguration;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdknums.PSContentType;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddFavBaseUrlHandler extends Lambda implements Function4 {
    public final PMediaMCloudPlaylistRequest playlistRequest;
    public final PMediaMCloudConfiguration builder;

    public AddFavBaseUrlHandler(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(4);
        this.playlistRequest = pMediaMCloudPlaylistRequest;
        this.builder = pMediaMCloudConfiguration;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String baseUrl = (String) obj;
        PSContentType contentType = (PSContentType) obj2;
        String contentId = (String) obj3;
        String contentUrl = (String) obj4;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        // The profile is read at call time, so a profile chosen after this handler was built is
        // still used.
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            UserProfileModel userProfileModel = playlistRequest.getPsData().profile;
            String profileId = userProfileModel != null ? userProfileModel.getProfileId() : null;
            AddFavouriteCallback addFavouriteCallback = new AddFavouriteCallback(contentType, contentId, contentUrl, playlistRequest, baseUrl, builder);
            Intrinsics.checkNotNullParameter(addFavouriteCallback, "function");
            // A null profile id skips the callback and leaves unit null, which leads to the same
            // local fallback as a null callback result.
            Unit unit = (Unit) (profileId != null ? addFavouriteCallback.invoke(profileId) : null);
            if (unit == null) {
                PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest2 = playlistRequest;
                pMediaMCloudPlaylistRequest2.addFavToCloudMediaM_updateLocal(builder);
            }
            return Unit.INSTANCE;
        }
        playlistRequest.addFavToCloudMediaM_updateLocal(builder);
        return Unit.INSTANCE;
    }
}
