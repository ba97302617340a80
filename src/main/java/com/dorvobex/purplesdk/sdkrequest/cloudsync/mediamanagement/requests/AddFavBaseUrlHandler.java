package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.PMediaMCloudConfiguration;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdknums.PSContentType;

import vv.y2_2;

import vw.p_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Four-argument step for adding a favourite: base URL, content type, content id and content URL,
 * and each must be non-null. Unlike the fetch handlers, it checks only that cloud sync is on, not
 * the purchase.
 */
public final class AddFavBaseUrlHandler extends n0_2 implements p_2 {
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
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(contentType, "contentType");
        l0_2.p(contentId, "contentId");
        l0_2.p(contentUrl, "contentUrl");
        // With sync on and a profile id, AddFavouriteCallback sends the favourite to the cloud.
        // With no profile id or with sync off, only the local update runs.
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            UserProfileModel userProfileModel = playlistRequest.getPsData().profile;
            String profileId = userProfileModel != null ? userProfileModel.getProfileId() : null;
            AddFavouriteCallback addFavouriteCallback = new AddFavouriteCallback(contentType, contentId, contentUrl, playlistRequest, baseUrl, builder);
            l0_2.p(addFavouriteCallback, "function");
            y2_2 unit = (y2_2) (profileId != null ? addFavouriteCallback.invoke(profileId) : null);
            if (unit == null) {
                PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest2 = playlistRequest;
                PMediaMCloudPlaylistRequest.addFavToCloudMediaM$updateLocal(builder, pMediaMCloudPlaylistRequest2);
            }
            return y2_2.a;
        }
        PMediaMCloudPlaylistRequest.addFavToCloudMediaM$updateLocal(builder, playlistRequest);
        return y2_2.a;
    }
}
