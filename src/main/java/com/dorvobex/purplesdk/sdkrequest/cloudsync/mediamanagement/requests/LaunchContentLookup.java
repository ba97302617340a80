/*
 * Starts a content lookup for a playlist request by launching a ContentLookupTask in the request's
 * dbScope rather than in an API holder scope. The task receives the request, the content id, the
 * base URL and the profile.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdknums.PSContentType;

import app.config.PMediaMCloudConfiguration;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchContentLookup extends Lambda implements Function4 {


    public final PMediaMCloudPlaylistRequest request;
    public final PMediaMCloudConfiguration profile;

    public LaunchContentLookup(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(4);
        request = pMediaMCloudPlaylistRequest;
        profile = pMediaMCloudConfiguration;
    }

    @Override
    public final Object invoke(Object rawBaseUrl, Object rawType, Object rawId, Object fromMovie) {
        String baseUrl = (String) rawBaseUrl;
        // A wrong argument type fails with ClassCastException before the null checks run.
        PSContentType type = (PSContentType) rawType;
        String id = (String) rawId;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(type, "contentType");
        Intrinsics.checkNotNullParameter(id, "contentIdOrSeriesId");
        // Unlike the other request calls, this returns the launched Job, so a caller can cancel
        // the lookup or join it.
        return BuildersKt.launch(this.request.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentLookupTask(this.request, id, baseUrl, this.profile));
    }

}
