/*
 * Saves a parental control setting for a profile and syncs it to the cloud when cloud sync is on.
 * With sync on and a current profile id, invoke hands the base URL and the update to an
 * AddParentalControlToCloudLambda. Otherwise it stores the profile's control only locally, through
 * the request's insertLocal helper with a null ParentalControlModel.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.config.PMediaMCloudConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateParentalControlAction extends Lambda<Unit> implements Function2<String, UpdateParentalControl, Unit> {
    public final PMMParentalControlRequest this$0;
    public final PMediaMCloudConfiguration $profile;

    public UpdateParentalControlAction(PMMParentalControlRequest pMMParentalControlRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(2);
        this.this$0 = pMMParentalControlRequest;
        this.$profile = pMediaMCloudConfiguration;
    }

    @Override
    public final Unit invoke(String baseUrl, UpdateParentalControl updateParentalControl) {
        Unit unit;
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            // A missing profile in getPsData leaves profileId null, which routes to the local-only
            // path below.
            UserProfileModel userProfileModel = this.this$0.getPsData().profile;
            String profileId;
            if (userProfileModel != null) {
                profileId = userProfileModel.getProfileId();
            } else {
                profileId = null;
            }
            AddParentalControlToCloudLambda function = new AddParentalControlToCloudLambda(updateParentalControl, this.this$0, baseUrl, this.$profile);
            if (profileId != null) {
                // The lambda's return is cast to Unit; a null return also falls through to the
                // local insert.
                unit = (Unit) function.invoke(profileId);
            } else {
                unit = null;
            }
            // Without a profile id to sync with, the control is only stored locally.
            if (unit == null) {
                PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.this$0, this.$profile, (ParentalControlModel) null);
            }
            return Unit.INSTANCE;
        }
        // With cloud sync off, neither the update argument nor the base URL is used.
        PMMParentalControlRequest.addParentalControlToCloudMediaM$insertLocal(this.this$0, this.$profile, (ParentalControlModel) null);
        return Unit.INSTANCE;
    }
}
