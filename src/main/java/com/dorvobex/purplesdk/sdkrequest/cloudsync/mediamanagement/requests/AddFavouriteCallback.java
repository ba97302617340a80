/*
 * Given a profile id, this callback sends the captured favourite (type, id and URL) to a
 * favourites endpoint built from urlPath. It takes the API holder from the playlist request and
 * launches a MapFetchLoader in that holder's coroutine scope. The reply goes to an
 * AddFavouriteListener built from the same request and configuration. invoke returns Unit at once,
 * before any network work finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.ApiEndpoints;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdknums.PSContentType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.data.MapFetchLoader;
import app.data.PsApiHolder;

import app.config.PMediaMCloudConfiguration;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class AddFavouriteCallback extends Lambda implements Function1 {
    public final PSContentType contentType;
    public final String contentId;
    public final String contentUrl;
    public final PMediaMCloudPlaylistRequest request;
    public final String urlPath;
    public final PMediaMCloudConfiguration history;

    public AddFavouriteCallback(PSContentType contentType, String contentId, String contentUrl, PMediaMCloudPlaylistRequest request, String urlPath, PMediaMCloudConfiguration history) {
        super(1);
        this.contentType = contentType;
        this.contentId = contentId;
        this.contentUrl = contentUrl;
        this.request = request;
        this.urlPath = urlPath;
        this.history = history;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if the argument is not a String; a null passes the
        // cast but is rejected by the check below.
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "profileId");
        // mapOf keeps insertion order, so the keys come out as profile_id, content_type,
        // content_id, content_url. contentId and contentUrl are not null-checked and can enter the
        // map as null values.
        Map params = MapsKt.mapOf(TuplesKt.to("profile_id", it), TuplesKt.to("content_type", this.contentType.getType()), TuplesKt.to("content_id", this.contentId), TuplesKt.to("content_url", this.contentUrl));
        PsApiHolder repository = this.request.getPSMediaManagementCloudApiRepository();
        String favoritesUrl = ApiEndpoints.favoritesUrl(this.urlPath);
        AddFavouriteListener responseCallback = new AddFavouriteListener(this.request, this.history);
        // getClass() throws NullPointerException here if the repository is null, before any
        // coroutine is launched.
        repository.getClass();
        Intrinsics.checkNotNullParameter(favoritesUrl, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MapFetchLoader(s, repository, favoritesUrl, params, responseCallback).load(c));
        return Unit.INSTANCE;
    }
}
