/*
 * Fetches one profile by id from the media-management cloud and passes the reply to a
 * GetProfileByIdListener bound to the login request. The URL is built from the base URL and the
 * profile id, and no request parameters are sent. A SingleFetchLoader runs in the API holder's
 * scope while invoke returns Unit at once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import app.data.PsApiHolder;
import app.data.SingleFetchLoader;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetProfileByIdCall extends Lambda<Unit> implements Function2<String, String, Unit> {


    public final PMediaMCloudLoginRequest request;

    public GetProfileByIdCall(PMediaMCloudLoginRequest pMediaMCloudLoginRequest) {
        super(2);
        request = pMediaMCloudLoginRequest;
    }
    @Override
    public final Unit invoke(String baseUrl, String profileId) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder psApiHolder = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.profileByIdUrl(baseUrl, profileId);
        GetProfileByIdListener callback = new GetProfileByIdListener(request);
        // Throws NullPointerException here if the request has no API holder.
        psApiHolder.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The loader receives the launched coroutine's scope as well as the holder.
        BuildersKt.launch(psApiHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SingleFetchLoader(s, psApiHolder, url, callback).load(c));
        return Unit.INSTANCE;
    }

}
