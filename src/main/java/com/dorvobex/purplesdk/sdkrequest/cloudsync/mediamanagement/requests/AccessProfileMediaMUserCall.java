package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.ApiEndpoints;

import b00.i_2;

import app.config.PMediaMCloudConfiguration;

import app.data.PsApiHolder;
import app.data.SessionFetchCoroutine;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import vv.x1_2;
import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

import xv.n1_2;

/**
 * Requests access to a profile. The second argument is the profile id, which goes into the URL;
 * the stored pin is the only param.
 */
public final class AccessProfileMediaMUserCall extends n0_2 implements Function2<String, String, y2_2> {

    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;

    public AccessProfileMediaMUserCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, PMediaMCloudConfiguration profile) {
        super(2);
        this.profile = profile;
        request = pMediaMCloudLoginRequest;
    }

    @Override
    public final y2_2 invoke(String baseUrl, String token) {
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(token, "profileId");
        // The pin is converted with String.valueOf, so a numeric pin such as 1234 is sent as
        // "1234".
        Map params = n1_2.j0(x1_2.a("pin", String.valueOf(profile.pin)));

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.profileAccessUrl(baseUrl, token);
        PMediaMCloudLoginRequest$accessProfileMediaMUser$1$1 callback = new PMediaMCloudLoginRequest$accessProfileMediaMUser$1$1(request);
        psApiHolder.getClass();
        l0_2.p(url, "url");
        l0_2.p(params, "params");
        l0_2.p(callback, "callback");
        // The outcome reaches request only through the callback.
        i_2.e(psApiHolder.scope, null, null, new SessionFetchCoroutine(psApiHolder, url, params, callback, null), 3, null);
        return y2_2.a;
    }


}
