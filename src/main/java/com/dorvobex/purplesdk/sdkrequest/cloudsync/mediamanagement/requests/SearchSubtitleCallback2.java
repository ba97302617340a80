/*
 * Forwards the id string from the scraper's episode lookup into the subtitle search, together with
 * the six values captured when the callback was built. invoke returns Unit right after the call,
 * so any search result arrives through the captured callbacks.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that receives an id string. It passes that id, with every captured search
 * value, to searchSubtitleInternalApiCall, and SearchOmdbCallback uses it for the series lookup.
 */
public final class SearchSubtitleCallback2 extends Lambda implements Function1 {

    public final OpenSubtitlesUrl $subtitleUrl;
    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final AtomicBoolean $searchFlag;
    public final Ref.ObjectRef $listener;
    /**
     * These two receive SearchOmdbCallback's movie and series result callbacks in that order, and
     * are passed on in the same positions.
     */
    public final Function1 $onSuccess;
    public final Function2 $onError;

    public SearchSubtitleCallback2(OpenSubtitlesUrl subtitleUrl, PMediaMCloudPlaylistRequest playlistRequest, AtomicBoolean searchFlag, Ref.ObjectRef listener, Function1 onSuccess, Function2 onError) {
        super(1);
        $subtitleUrl = subtitleUrl;
        $playlistRequest = playlistRequest;
        $searchFlag = searchFlag;
        $listener = listener;
        $onSuccess = onSuccess;
        $onError = onError;
    }

    @Override
    public final Object invoke(Object o) {
        // The value is cast without a null check, so a null id is passed through unchanged.
        String it = (String) o;
        SearchSubtitleSteps.searchSubtitleInternalApiCall($subtitleUrl, $playlistRequest, $searchFlag, $listener, $onSuccess, $onError, it);
        return Unit.INSTANCE;
    }
}
