/*
 * Registers a new media-management user by posting a username and password to the sign-up endpoint
 * derived from the base URL. The reply goes to a RegisterMediaMUserListener bound to the login
 * request. A RequestFlowCollector performs the call in the API holder's scope while invoke returns
 * Unit immediately.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import app.data.PsApiHolder;
import app.data.RequestFlowCollector;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class RegisterMediaMUserCall extends Lambda implements Function3 {

    public final PMediaMCloudLoginRequest request;

    public RegisterMediaMUserCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(3);
        request = pMediaMCloudLoginRequest;
    }
    @Override
    public final Object invoke(Object rawBaseUrl, Object rawUserName, Object rawPassword) {
        // Arguments arrive as Object, so a wrong type throws ClassCastException before the null
        // checks run.
        String baseURL = (String) rawBaseUrl;
        String userName = (String) rawUserName;
        String password = (String) rawPassword;
        Intrinsics.checkNotNullParameter(baseURL, "baseUrl");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        // The credentials are sent as given, with no trimming or validation here.
        Map params = MapsKt.mapOf(TuplesKt.to("username", userName), TuplesKt.to("password", password));

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.signUpUrl(baseURL);
        RegisterMediaMUserListener callback = new RegisterMediaMUserListener(request);
        psApiHolder.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only the continuation is passed to run; this call does not use the launch scope.
        BuildersKt.launch(psApiHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestFlowCollector(psApiHolder, url, params, callback).run(c));
        return Unit.INSTANCE;
    }
}
