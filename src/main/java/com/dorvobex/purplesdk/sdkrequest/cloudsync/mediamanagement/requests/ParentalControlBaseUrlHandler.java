package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.jvm.functions.Function1;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

import xv.h0_2;

/**
 * Fetch step once a base URL exists. The cloud is asked only when sync is on and the app is
 * purchased; otherwise the list update gets an empty list.
 */
public final class ParentalControlBaseUrlHandler extends n0_2 implements Function1 {
    public final PMMParentalControlRequest request;

    public ParentalControlBaseUrlHandler(PMMParentalControlRequest pMMParentalControlRequest) {
        super(1);
        this.request = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        String baseUrl = (String) obj;
        l0_2.p(baseUrl, "baseUrl");
        if (PurpleSDK.Companion.isCloudSyncOn() && PurpleSDK.Companion.isPurchased()) {
            UserProfileModel userProfileModel = request.getPsData().profile;
            String profileId = userProfileModel != null ? userProfileModel.getProfileId() : null;
            FetchParentalControlsLambda fetchParentalControlsLambda = new FetchParentalControlsLambda(request, baseUrl);
            l0_2.p(fetchParentalControlsLambda, "function");
            // A null result covers a missing profile or profile id. No request is made, and the
            // list update gets an empty list.
            y2_2 unit = (y2_2) (profileId != null ? fetchParentalControlsLambda.invoke(profileId) : null);
            if (unit == null) {
                PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, h0_2.J());
            }
        } else {
            PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, h0_2.J());
        }
        return y2_2.a;
    }
}
