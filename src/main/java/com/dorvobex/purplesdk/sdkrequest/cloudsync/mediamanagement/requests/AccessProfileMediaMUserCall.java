/*
 * Sends a profile's pin to a profile-access endpoint and lets an AccessProfileListener bound to
 * the login request handle the reply. invoke takes a base URL and a profile id, builds the
 * endpoint from both, puts the pin into a one-entry map and launches a SessionFetchCoroutine in
 * the API holder's scope. It returns Unit before the request completes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import app.config.PMediaMCloudConfiguration;

import app.data.PsApiHolder;
import app.data.SessionFetchCoroutine;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class AccessProfileMediaMUserCall extends Lambda<Unit> implements Function2<String, String, Unit> {

    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;

    public AccessProfileMediaMUserCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, PMediaMCloudConfiguration profile) {
        super(2);
        this.profile = profile;
        request = pMediaMCloudLoginRequest;
    }

    @Override
    public final Unit invoke(String baseUrl, String token) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The second argument is the profile id placed into the URL; a null value throws here,
        // before any request is built.
        Intrinsics.checkNotNullParameter(token, "profileId");
        Map params = MapsKt.hashMapOf(TuplesKt.to("pin", String.valueOf(profile.pin)));

        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.profileAccessUrl(baseUrl, token);
        AccessProfileListener callback = new AccessProfileListener(request);
        // Throws NullPointerException if the request has no API holder, before any coroutine is
        // launched.
        psApiHolder.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(psApiHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SessionFetchCoroutine(psApiHolder, url, params, callback).invoke(s, c));
        return Unit.INSTANCE;
    }


}
