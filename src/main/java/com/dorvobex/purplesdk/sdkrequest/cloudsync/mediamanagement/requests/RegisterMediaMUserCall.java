package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.ApiEndpoints;

import b00.i_2;

import app.data.PsApiHolder;
import app.data.RequestFlowCollector;

import java.util.Map;

import vv.x1_2;
import vv.y2_2;

import vw.o_2;

import ww.l0_2;
import ww.n0_2;

import xv.n1_2;

/**
 * Sends a sign-up request built from the base URL, user name and password. invoke returns no data:
 * the outcome reaches request only through the callback built below.
 */
public final class RegisterMediaMUserCall extends n0_2 implements o_2 {

    public final PMediaMCloudLoginRequest request;

    public RegisterMediaMUserCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(3);
        request = pMediaMCloudLoginRequest;
    }
    @Override
    public final Object invoke(Object rawBaseUrl, Object rawUserName, Object rawPassword) {
        String baseURL = (String) rawBaseUrl;
        String userName = (String) rawUserName;
        String password = (String) rawPassword;
        l0_2.p(baseURL, "baseUrl");
        l0_2.p(userName, "userName");
        l0_2.p(password, "password");
        // Both credentials are sent under these literal keys.
        Map params = n1_2.W(x1_2.a("username", userName), x1_2.a("password", password));

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.signUpUrl(baseURL);
        PMediaMCloudLoginRequest$registerMediaMUser$1$1 callback = new PMediaMCloudLoginRequest$registerMediaMUser$1$1(request);
        // getClass() is called only to throw NullPointerException early if the repository is null.
        psApiHolder.getClass();
        l0_2.p(url, "url");
        l0_2.p(params, "params");
        l0_2.p(callback, "callback");
        i_2.e(psApiHolder.scope, null, null, new RequestFlowCollector(psApiHolder, url, params, callback, null), 3, null);
        return y2_2.a;
    }
}
