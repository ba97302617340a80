/*
 * Fetches one profile's parental controls from the cloud on a background coroutine. The repository
 * from the parental-control request, the URL from ApiEndpoints.parentalControlForProfileUrl and a
 * ParentalControlFetchCallback are combined into a LoadResultsFlow. That flow is launched on the
 * repository's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.LoadResultsFlow;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a profile id and requests that profile's parental controls under the base URL fixed at
 * construction. Results reach the caller only through the callback built below; the return value
 * is always Unit.INSTANCE.
 */
public final class FetchParentalControlsLambda extends Lambda implements Function1 {
    public final PMMParentalControlRequest this$0;
    public final String $baseUrl;

    public FetchParentalControlsLambda(PMMParentalControlRequest pMMParentalControlRequest, String str) {
        super(1);
        this.this$0 = pMMParentalControlRequest;
        $baseUrl = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String profileId = (String) obj;
        // A null profile id throws here, before the repository is looked up.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        // The base URL is fixed when this lambda is built, so every profile id it is called with
        // is fetched from the same server.
        String access$parentalControlForProfileUrl = ApiEndpoints.parentalControlForProfileUrl($baseUrl, profileId);
        // A new callback per call keeps concurrent fetches for different profiles apart.
        ParentalControlFetchCallback callback = new ParentalControlFetchCallback(this.this$0);
        // getClass() throws NullPointerException if the repository is null, before anything is
        // launched.
        access$getPSMediaManagementCloudApiRepository.getClass();
        Intrinsics.checkNotNullParameter(access$parentalControlForProfileUrl, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The LoadResultsFlow is created inside the coroutine block, so it is built only when the
        // job starts on the scope.
        BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadResultsFlow(access$getPSMediaManagementCloudApiRepository, access$parentalControlForProfileUrl, callback).invoke(s, c));
        return Unit.INSTANCE;
    }
}
