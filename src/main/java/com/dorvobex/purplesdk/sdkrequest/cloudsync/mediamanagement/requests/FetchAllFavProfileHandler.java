/*
 * Starts a cloud fetch of one profile's favourites. It builds the profile's favourites URL from
 * the stored base URL, then launches a coroutine on the repository's scope. That coroutine runs
 * LoadAndForwardFlow with a FetchFavouritesListener bound to the same playlist request. The method
 * returns Unit at once, and results reach the listener later, not the caller.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;
import app.data.LoadAndForwardFlow;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchAllFavProfileHandler extends Lambda implements Function1 {
    public final PMediaMCloudPlaylistRequest playlistRequest;
    public final String baseUrl;

    public FetchAllFavProfileHandler(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str) {
        super(1);
        this.playlistRequest = pMediaMCloudPlaylistRequest;
        this.baseUrl = str;
    }

    @Override 
    public final Object invoke(Object obj) {
        String profileId = (String) obj;
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        PsApiHolder pSMediaManagementCloudApiRepository = this.playlistRequest.getPSMediaManagementCloudApiRepository();
        String favoritesForProfileUrl = ApiEndpoints.favoritesForProfileUrl(this.baseUrl, profileId);
        FetchFavouritesListener callback = new FetchFavouritesListener(this.playlistRequest);
        Intrinsics.checkNotNullParameter(favoritesForProfileUrl, "url");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The default context and start mean the coroutine uses the scope's own context and is
        // scheduled right away, and cancelling that scope also cancels this fetch.
        BuildersKt.launch(pSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadAndForwardFlow(pSMediaManagementCloudApiRepository, favoritesForProfileUrl, callback).run(s, c));
        return Unit.INSTANCE;
    }
}
