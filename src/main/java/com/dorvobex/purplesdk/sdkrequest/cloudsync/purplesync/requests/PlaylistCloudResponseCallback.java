/*
 * Callback for the cloud playlist fetch. It parses the JSON response and hands the playlists to
 * the request's local-and-cloud merge. If the fetch fails, it continues with an empty cloud list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlaylistResponse;

import kotlin.collections.CollectionsKt;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaylistCloudResponseCallback implements DataListener {

    final PUPlaylistRequest request;

    public PlaylistCloudResponseCallback(PUPlaylistRequest request) {
        this.request = request;
    }

    @Override
    public void onSdkResponse(@Nullable Object result) {
        try {
            // String.valueOf turns a null result into "null", which Gson parses to null. The
            // getData call then throws, and the catch reports code 24. Other malformed JSON ends
            // the same way.
            PlaylistResponse model = new Gson().fromJson(String.valueOf(result), PlaylistResponse.class);
            request.fetchLocalAndCloudConnection(model.getData());


        } catch (Exception e) {
            e.printStackTrace();
            if (request.hErrorListener != null) {
                request.hErrorListener.invoke(new PSCloudError(e, 24, null));
            }
        }
    }

    @Override
    public void onSdkError(@NotNull Throwable t) {
        // The network error is not reported. The merge runs with local connections only.
        request.fetchLocalAndCloudConnection(CollectionsKt.emptyList());
    }

    @Override
    public void onSdkToken(@NotNull String accessToken) {

    }
}
