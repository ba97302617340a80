/*
 * Changes a profile's PIN, uploading it first when cloud sync is on. invoke takes a base URL, an
 * id and the new PIN, and builds a ParentalPinChangeCallback that saves the PIN. With sync on and
 * a profile id present, ChangeProfilePinAction uploads the PIN and is given that callback. In the
 * other cases the callback is invoked directly with an empty string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.PMediaMCloudConfiguration;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdatePinLambda extends Lambda implements Function3 {
    public final PMediaMCloudConfiguration $profileModel;
    public final PMediaMCloudLoginRequest this$0;

    public UpdatePinLambda(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(3);
        this.$profileModel = pMediaMCloudConfiguration;
        this.this$0 = pMediaMCloudLoginRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String baseUrl = (String) obj;
        // Any Number works as the second argument; for example, an Integer 7 becomes 7L. A
        // non-Number fails the cast.
        long j = ((Number) obj2).longValue();
        String newPin = (String) obj3;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(newPin, "newPin");
        // The saving callback is built before the sync check, so both the cloud and local paths
        // use the same instance.
        ParentalPinChangeCallback saveProfilePin = new ParentalPinChangeCallback(this.this$0, newPin, this.$profileModel, j);
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String profileId = this.$profileModel.profileId;
            ChangeProfilePinAction uploadProfilePin = new ChangeProfilePinAction(newPin, this.this$0, baseUrl, saveProfilePin);
            Intrinsics.checkNotNullParameter(uploadProfilePin, "function");
            // Without a cloud profile id the pin is only saved locally
            if ((profileId != null ? uploadProfilePin.invoke(profileId) : null) == null) {
                // Reached when the profile has no id or the upload returns null, so the PIN is
                // still saved locally.
                saveProfilePin.invoke("");
            }
        } else {
            // With cloud sync off, the PIN is saved without any upload.
            saveProfilePin.invoke("");
        }
        return Unit.INSTANCE;
    }
}
