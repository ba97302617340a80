package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.ApiEndpoints;

import b00.i_2;

import app.data.PsApiHolder;
import app.data.SingleFetchLoader;

import kotlin.jvm.functions.Function2;

import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

/**
 * Fetches one profile by id. No params map is sent; the id travels in the URL built from baseUrl
 * and profileId.
 */
public final class GetProfileByIdCall extends n0_2 implements Function2<String, String, y2_2> {


    public final PMediaMCloudLoginRequest request;

    public GetProfileByIdCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(2);
        request = pMediaMCloudLoginRequest;
    }
    @Override
    public final y2_2 invoke(String baseUrl, String profileId) {
        l0_2.p(baseUrl, "baseUrl");
        l0_2.p(profileId, "profileId");
        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.profileByIdUrl(baseUrl, profileId);
        PMediaMCloudLoginRequest$getProfileByProfileIdMediaMUser$1$1 callback = new PMediaMCloudLoginRequest$getProfileByProfileIdMediaMUser$1$1(request);
        psApiHolder.getClass();
        l0_2.p(url, "url");
        l0_2.p(callback, "callback");
        // The outcome reaches request only through the callback, and invoke returns no data.
        i_2.e(psApiHolder.scope, null, null, new SingleFetchLoader(psApiHolder, url, callback, null), 3, null);
        return y2_2.a;
    }

}
