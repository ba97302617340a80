/*
 * Decides how a playlist history fetch proceeds once a base URL exists. With cloud sync on, a
 * purchase in place and a profile id, it hands the id to FetchHistoryLambda. In every other case
 * it reports code 210 with an empty message to the playlist request's success listener, not to an
 * error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistBaseUrlHandler extends Lambda implements Function1 {
    public final PMediaMCloudPlaylistRequest playlistRequest;

    public PlaylistBaseUrlHandler(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(1);
        this.playlistRequest = pMediaMCloudPlaylistRequest;
    }

    @Override 
    public final Object invoke(Object obj) {
        String baseUrl = (String) obj;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        if (PurpleSDK.Companion.isCloudSyncOn() && PurpleSDK.Companion.isPurchased()) {
            UserProfileModel userProfileModel = playlistRequest.getPsData().profile;
            String profileId = userProfileModel != null ? userProfileModel.getProfileId() : null;
            FetchHistoryLambda fetchHistoryLambda = new FetchHistoryLambda(playlistRequest, baseUrl);
            Intrinsics.checkNotNullParameter(fetchHistoryLambda, "function");
            // A missing profile or a null lambda result both lead to the 210 report below.
            Unit unit = (Unit) (profileId != null ? fetchHistoryLambda.invoke(profileId) : null);
            if (unit == null) {
                Function2 function2 = playlistRequest.hSuccessListener;
                // With no listener set, null is returned instead of Unit, unlike the other
                // branches.
                if (function2 == null) {
                    return null;
                }
                function2.invoke(210, "");
                unit = Unit.INSTANCE;
            }
            return unit;
        }
        // Sync off or not purchased leads to the same 210 report, again returning null when no
        // listener is set.
        Function2 function22 = playlistRequest.hSuccessListener;
        if (function22 == null) {
            return null;
        }
        function22.invoke(210, "");
        return Unit.INSTANCE;
    }
}
