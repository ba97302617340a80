/*
 * Runs an AI search for a query string against a given base URL. invoke builds the search URL from
 * both arguments and creates an AiSearchListener bound to the playlist request. It then launches a
 * LoadAndCollectFlow on the repository's scope, which delivers its items to that listener. The
 * caller gets Unit back right after the launch, before any results arrive.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import app.data.LoadAndCollectFlow;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AiSearchLambda extends Lambda implements Function2 {
    public final PMediaMCloudPlaylistRequest this$0;

    public AiSearchLambda(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(2);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Strings, checked in order: base URL first, then query.
        String baseUrl = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(str2, "query");
        PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
        // The query goes to ApiEndpoints.aiSearchUrl as given; nothing here trims it or rejects an
        // empty one.
        String aiSearchUrl = ApiEndpoints.aiSearchUrl(baseUrl, str2);
        AiSearchListener pMediaMCloudPlaylistRequest$fetchAiSearchContent$1$1 = new AiSearchListener(this.this$0);
        access$getPSMediaManagementCloudApiRepository.getClass();
        Intrinsics.checkNotNullParameter(aiSearchUrl, "url");
        Intrinsics.checkNotNullParameter(pMediaMCloudPlaylistRequest$fetchAiSearchContent$1$1, "callback");
        // collectItems runs inside the launched coroutine, so errors during loading reach the
        // listener or the scope, not the caller of invoke.
        BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadAndCollectFlow(access$getPSMediaManagementCloudApiRepository, aiSearchUrl, pMediaMCloudPlaylistRequest$fetchAiSearchContent$1$1).collectItems(s, c));
        return Unit.INSTANCE;
    }
}
