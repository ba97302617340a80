package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.ApiEndpoints;

import b00.i_2;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PMediaMCloudConfiguration;

import app.data.LoadParamsAndForwardFlow;
import app.data.PsApiHolder;

import java.util.Map;

import vv.x1_2;
import vv.y2_2;

import vw.o_2;

import ww.l0_2;
import ww.n0_2;

import xv.m1_2;

/**
 * Changes a profile's parental pin. The arguments are base URL, timestamp and new pin. The local
 * update callback is built first so both branches end in it.
 */
public final class ChangeParentalPinCall extends n0_2 implements o_2 {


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
        long timestamp = ((Number) rawTimestamp).longValue();
        String newParentalPin = (String) rawNewParentalPin;
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(newParentalPin, "newParentalPin");
        ParentalPinChangeCallback2 callback = new ParentalPinChangeCallback2(request, newParentalPin, profile, timestamp);
        // The server is called only when cloud sync is on and the profile has an id. Otherwise the
        // local callback runs at once with an empty message.
        if (PurpleSDK.Companion.isCloudSyncOn() && profile.profileId != null) {
            Map params = m1_2.k(x1_2.a("new_parental_pin", newParentalPin));

            PsApiHolder psApiHolder = this.request.getPSMediaManagementCloudApiRepository();
            // The field is read again after the check above and must still be non-null here.
            String profileId = profile.profileId;
            l0_2.m(profileId);
            String url = ApiEndpoints.changeParentalPinUrl(baseUrl, profileId);
            // callback is handed to the response handler instead of being invoked here.
            PMediaMCloudLoginRequest$changeProfileParentalPinMediaMUser$1$1 responseCallback = new PMediaMCloudLoginRequest$changeProfileParentalPinMediaMUser$1$1(callback);
            psApiHolder.getClass();
            l0_2.p(url, "url");
            l0_2.p(params, "params");
            l0_2.p(responseCallback, "callback");
            i_2.e(psApiHolder.scope, null, null, new LoadParamsAndForwardFlow(psApiHolder, url, params, responseCallback, null), 3, null);
        } else callback.invoke("");
        return y2_2.a;
    }

}
