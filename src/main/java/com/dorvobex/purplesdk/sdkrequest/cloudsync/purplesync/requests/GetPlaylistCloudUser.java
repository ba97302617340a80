/*
 * Fetches the cloud user's playlists. It takes the playlist handler from the owning playlist
 * request, chooses the endpoint by dev mode, and launches a CacheCollectJob on that handler's
 * scope. Results reach the caller only through PlaylistCloudResponseCallback, because invoke
 * returns Unit straight after launching.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.data.CacheCollectJob;
import app.data.PlaylistRequestHandler;

import app.api.endpoints.ApiEndpoints;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GetPlaylistCloudUser extends Lambda<Unit> implements Function1<String, Unit> {

    public final PUPlaylistRequest this$0;

    public GetPlaylistCloudUser(PUPlaylistRequest pUPlaylistRequest) {
        super(1);
        this.this$0 = pUPlaylistRequest;
    }

    @Override
    public final Unit invoke(String baseUrl) {
        // Playlist API repository
        PlaylistRequestHandler playlistRequestHandler = this.this$0.getPSCloudPlaylistApiRepository();

        // Determine the URL based on whether dev mode is enabled
        String url = PurpleSDK.Companion.isDevModeOn() ? "https://dev.login.cloudsync.example/api/get-playlists" : ApiEndpoints.getPlaylistsUrl(baseUrl);

        PlaylistCloudResponseCallback callback = new PlaylistCloudResponseCallback(this.this$0);
        // The job runs on the playlist handler's own scope, not on the user-device repository
        // scope that the login and account requests use.
        BuildersKt.launch(playlistRequestHandler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CacheCollectJob(playlistRequestHandler, url, callback).run(c));
        return Unit.INSTANCE;
    }
}
