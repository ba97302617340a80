/*
 * Decides how a parental-control fetch proceeds once a base URL exists. With cloud sync on, a
 * purchase in place and a profile id, it hands the id to FetchParentalControlsLambda. Otherwise it
 * saves an empty list through the request's updateList. It returns Unit in every branch.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class ParentalControlBaseUrlHandler extends Lambda implements Function1 {
    public final PMMParentalControlRequest request;

    public ParentalControlBaseUrlHandler(PMMParentalControlRequest pMMParentalControlRequest) {
        super(1);
        this.request = pMMParentalControlRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        String baseUrl = (String) obj;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Both flags are read at call time; for example, sync on but not purchased takes the else
        // branch below.
        if (PurpleSDK.Companion.isCloudSyncOn() && PurpleSDK.Companion.isPurchased()) {
            UserProfileModel userProfileModel = request.getPsData().profile;
            String profileId = userProfileModel != null ? userProfileModel.getProfileId() : null;
            FetchParentalControlsLambda fetchParentalControlsLambda = new FetchParentalControlsLambda(request, baseUrl);
            Intrinsics.checkNotNullParameter(fetchParentalControlsLambda, "function");
            // A missing profile or a null result from the lambda leads to the same empty-list
            // save.
            Unit unit = (Unit) (profileId != null ? fetchParentalControlsLambda.invoke(profileId) : null);
            if (unit == null) {
                PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, CollectionsKt.emptyList());
            }
        } else {
            PMMParentalControlRequest.fetchAllParentalControlFromCloudMediaM$updateList(this.request, CollectionsKt.emptyList());
        }
        return Unit.INSTANCE;
    }
}
