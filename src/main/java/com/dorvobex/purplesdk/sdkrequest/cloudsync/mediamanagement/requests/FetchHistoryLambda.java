/*
 * Fetches the watch history of one profile from the cloud. invoke takes the profile id, builds the
 * URL from the base URL captured at construction, and launches a LoadAndCollectJob on the
 * repository's scope. A FetchHistoryListener bound to the playlist request receives the result.
 * invoke returns Unit before the load finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.LoadAndCollectJob;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchHistoryLambda extends Lambda implements Function1 {
    public final PMediaMCloudPlaylistRequest this$0;
    public final String $baseUrl;

    public FetchHistoryLambda(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str) {
        super(1);
        this.this$0 = pMediaMCloudPlaylistRequest;
        $baseUrl = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String profileId = (String) obj;
        // A null profile id fails here, before any URL is built or job launched.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        String access$historyForProfileUrl = ApiEndpoints.historyForProfileUrl($baseUrl, profileId);
        // Each call makes a new listener, so overlapping fetches each report through their own
        // callback instance.
        FetchHistoryListener callback = new FetchHistoryListener(this.this$0);
        access$getPSMediaManagementCloudApiRepository.getClass();
        Intrinsics.checkNotNullParameter(access$historyForProfileUrl, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The job runs on the repository's scope with its own context and default start, so the
        // load begins without the caller waiting.
        BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadAndCollectJob(access$getPSMediaManagementCloudApiRepository, access$historyForProfileUrl, callback).run(s, c));
        return Unit.INSTANCE;
    }
}
