/*
 * Changes a profile's parental pin, remotely when cloud sync is on and the profile has an id, and
 * otherwise only locally. A ParentalPinChangeCallback2 holding the request, new pin, profile and
 * timestamp is built first so that both paths finish through it. The remote path wraps it in a
 * ChangeParentalPinListener and launches LoadParamsAndForwardFlow in the API holder's scope. The
 * local path calls it at once with an empty message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PMediaMCloudConfiguration;

import app.data.LoadParamsAndForwardFlow;
import app.data.PsApiHolder;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class ChangeParentalPinCall extends Lambda implements Function3 {


    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;

    public ChangeParentalPinCall(PMediaMCloudLoginRequest request, PMediaMCloudConfiguration profile) {
        super(3);
        this.profile = profile;
        this.request = request;
    }

    @Override
    public final Object invoke(Object rawBaseUrl, Object rawTimestamp, Object rawNewParentalPin) {
        String baseUrl = (String) rawBaseUrl;
        // The timestamp may arrive as any boxed Number; longValue truncates, so 1.9 becomes 1.
        long timestamp = ((Number) rawTimestamp).longValue();
        String newParentalPin = (String) rawNewParentalPin;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(newParentalPin, "newParentalPin");
        ParentalPinChangeCallback2 callback = new ParentalPinChangeCallback2(request, newParentalPin, profile, timestamp);
        // A profile without an id cannot be addressed on the server, so it takes the local path
        // even when sync is on.
        if (PurpleSDK.Companion.isCloudSyncOn() && profile.profileId != null) {
            Map params = MapsKt.mapOf(TuplesKt.to("new_parental_pin", newParentalPin));

            PsApiHolder psApiHolder = this.request.getPSMediaManagementCloudApiRepository();
            String profileId = profile.profileId;
            // Throws if profileId was cleared between the test above and this read.
            Intrinsics.checkNotNull(profileId);
            String url = ApiEndpoints.changeParentalPinUrl(baseUrl, profileId);
            ChangeParentalPinListener responseCallback = new ChangeParentalPinListener(callback);
            psApiHolder.getClass();
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(responseCallback, "callback");
            BuildersKt.launch(psApiHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadParamsAndForwardFlow(psApiHolder, url, params, responseCallback).run(s, c));
        } else callback.invoke("");
        return Unit.INSTANCE;
    }

}
