/*
 * Callback for a cloud playlist delete that removes the playlist locally whether the server call
 * succeeds or fails.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.jvm.internal.Intrinsics;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaylistDeleteCallback implements DataListener {
    final long uId;
    final String playlistId;
    final PUPlaylistRequest request;

    public PlaylistDeleteCallback(PUPlaylistRequest request, long uId, String playlistId) {
        this.request = request;
        this.uId = uId;
        this.playlistId = playlistId;
    }

    @Override
    public void onSdkResponse(@Nullable Object result) {
        // The response body is not inspected. Any reply triggers the local delete.
        request.deletePlaylistFromLocal(uId, playlistId);
    }

    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed request still deletes locally, so local and cloud data can differ after a
        // network error.
        request.deletePlaylistFromLocal(uId, playlistId);
    }

    @Override
    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
