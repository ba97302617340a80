/*
 * Two-argument callback that takes a base URL and an UpdateHistory. When cloud sync is on, it
 * reads the current profile from the request's data; if that profile has an id, it runs an
 * AddHistoryLambda with that id. Every other path ends in addHistoryToCloudMediaM_insertLocal with
 * the captured configuration and a null second argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.jvm.functions.Function2;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistorySyncHandler extends Lambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final PMediaMCloudConfiguration history;

    public HistorySyncHandler(PMediaMCloudPlaylistRequest request, PMediaMCloudConfiguration history) {
        super(2);
        this.request = request;
        this.history = history;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String baseUrl = (String) first;
        UpdateHistory updateHistory = (UpdateHistory) second;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(updateHistory, "updateHistory");
        // Without cloud sync or a current profile the history is only stored locally
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            UserProfileModel userProfile = this.request.getPsData().profile;
            // A missing profile and a profile whose getProfileId() returns null both yield null
            // here.
            String profileId = userProfile != null ? userProfile.getProfileId() : null;
            AddHistoryLambda addHistoryLambda = new AddHistoryLambda(updateHistory, this.request, baseUrl, this.history);
            Intrinsics.checkNotNullParameter(addHistoryLambda, "function");
            // The local insert also runs if AddHistoryLambda returns null. A non-null result that
            // is not Unit would fail the cast with ClassCastException.
            if ((profileId != null ? (Unit) addHistoryLambda.invoke(profileId) : null) == null) {
                this.request.addHistoryToCloudMediaM_insertLocal(this.history, null);
            }
        } else {
            this.request.addHistoryToCloudMediaM_insertLocal(this.history, null);
        }
        return Unit.INSTANCE;
    }
}
