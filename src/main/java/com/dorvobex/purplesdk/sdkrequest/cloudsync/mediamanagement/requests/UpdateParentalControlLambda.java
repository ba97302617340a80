/*
 * Updates a parental-control setting in the cloud or, failing that, locally. With cloud sync on
 * and a current profile id available, it hands the control id, model, request, base URL and
 * completion configuration to UpdateParentalControlLambda2 and calls it with that profile id. With
 * cloud sync off, or with no profile, it calls the request's local update with the same completion
 * configuration. invoke always returns Unit; any cloud work happens inside the nested lambda.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateParentalControlLambda extends Lambda implements Function3 {
    public final PMMParentalControlRequest $request;
    public final PMediaMCloudConfiguration $onComplete;

    public UpdateParentalControlLambda(PMMParentalControlRequest request, PMediaMCloudConfiguration onComplete) {
        super(3);
        this.$request = request;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object baseUrlArg, Object modelArg, Object controlIdArg) {
        String baseUrl = (String) baseUrlArg;
        UpdateParentalControl updateParentalControlModel = (UpdateParentalControl) modelArg;
        String parentalControlId = (String) controlIdArg;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(updateParentalControlModel, "updateParentalControlModel");
        // All three arguments must be non-null, or this throws before either update path runs.
        Intrinsics.checkNotNullParameter(parentalControlId, "controlId");
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            UserProfileModel userProfile = this.$request.getPsData().profile;
            // A missing profile or a missing profile id both leave this null, which routes to the
            // local update.
            String profileId = userProfile != null ? userProfile.getProfileId() : null;
            UpdateParentalControlLambda2 updateParentalControlLambda = new UpdateParentalControlLambda2(parentalControlId, updateParentalControlModel, this.$request, baseUrl, this.$onComplete);
            // A null profile id makes the whole expression null, which triggers the local update.
            // A non-null result from the nested lambda skips the local update.
            if ((Unit)(profileId != null ? updateParentalControlLambda.invoke(profileId) : null) == null) {
                PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.$request, this.$onComplete);
            }
        } else {
            PMMParentalControlRequest.updateParentalControlToCloudMediaM$updateLocal(this.$request, this.$onComplete);
        }

        return Unit.INSTANCE;
    }
}
